/*
 * Single stateless instance whose invoke body is empty and returns immediately.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal object WarehouseScreenWarehouseScreenClosure3 : () -> Unit {
    override fun invoke() {
    }
}
