/*
 * Holds an onSeenError callback and forwards each invocation to it unchanged, adding nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

internal class WarehouseScreenWarehouseScreenClosure5x1x3x1(private val onSeenError: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSeenError()
    }
}
