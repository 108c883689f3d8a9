/*
 * Singleton callback whose invoke does nothing, so calling it has no effect.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal object WarehouseScreenWarehouseScreenClosure : () -> Unit {
    override fun invoke() {
    }
}
