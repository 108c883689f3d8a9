/*
 * Wraps a no-argument click handler in a function object that passes on each call.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class ShowScanAction(private val onShowScanClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowScanClicked()
    }
}
