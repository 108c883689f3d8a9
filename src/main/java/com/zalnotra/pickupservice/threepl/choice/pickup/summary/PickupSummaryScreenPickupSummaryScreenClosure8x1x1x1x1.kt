/*
 * Function object whose every call simply forwards to the stored gotoReasons callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal class PickupSummaryScreenPickupSummaryScreenClosure8x1x1x1x1(
    private val gotoReasons: () -> Unit
) : () -> Unit {
    override fun invoke() {
        gotoReasons()
    }
}
