/*
 * A singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

internal object WarehouseProofScreenWarehouseScreenClosure2 : () -> Unit {
    override fun invoke() = Unit
}
