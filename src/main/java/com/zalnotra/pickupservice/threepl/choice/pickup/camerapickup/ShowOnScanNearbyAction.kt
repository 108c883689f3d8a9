/*
 * Wraps the view model so that each invocation of this action calls its showOnScanNearby method.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal class ShowOnScanNearbyAction(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showOnScanNearby()
    }
}
