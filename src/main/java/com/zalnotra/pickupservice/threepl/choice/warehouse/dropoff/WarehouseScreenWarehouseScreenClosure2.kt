/*
 * Shared no-op callback whose invocation leaves all state untouched.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal object WarehouseScreenWarehouseScreenClosure2 : () -> Unit {
    override fun invoke() {
    }
}
