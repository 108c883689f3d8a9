/*
 * A singleton callback that takes a String, ignores it and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

internal object WarehouseProofScreenWarehouseScreenClosure3 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
