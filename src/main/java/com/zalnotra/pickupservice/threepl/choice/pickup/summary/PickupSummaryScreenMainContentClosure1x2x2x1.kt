/*
 * Function object whose every call simply forwards to the stored onInputReasonClick callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal class PickupSummaryScreenMainContentClosure1x2x2x1(
    private val onInputReasonClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onInputReasonClick()
    }
}
