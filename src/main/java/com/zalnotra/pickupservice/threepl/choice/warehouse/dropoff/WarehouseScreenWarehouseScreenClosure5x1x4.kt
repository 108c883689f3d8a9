/*
 * No-op singleton callback, so invoking it performs no action at all.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal object WarehouseScreenWarehouseScreenClosure5x1x4 : () -> Unit {
    override fun invoke() {
    }
}
