/*
 * Wraps the onShowScanNearby callback and calls it each time this action is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class ShowScanNearbyAction(private val onShowScanNearby: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowScanNearby.invoke()
    }
}
