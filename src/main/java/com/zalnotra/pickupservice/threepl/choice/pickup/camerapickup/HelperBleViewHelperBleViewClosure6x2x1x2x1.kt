/*
 * Function object that forwards each invoke to the wrapped start-scan callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal class HelperBleViewHelperBleViewClosure6x2x1x2x1(
    private val onSendStartScan: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSendStartScan()
    }
}
