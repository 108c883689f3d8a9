/*
 * A singleton callback that does nothing and returns Unit when invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

internal object WarehouseProofScreenWarehouseScreenClosure : () -> Unit {
    override fun invoke() = Unit
}
