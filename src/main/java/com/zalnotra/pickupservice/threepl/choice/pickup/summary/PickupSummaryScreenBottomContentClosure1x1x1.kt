/*
 * Function object whose every call simply forwards to the stored onOkClick callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal class PickupSummaryScreenBottomContentClosure1x1x1(
    private val onOkClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOkClick()
    }
}
