/*
 * An empty callback object that does nothing each time it is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal object WarehouseScreenWarehouseScreenClosure4 : () -> Unit {
    override fun invoke() {
    }
}
