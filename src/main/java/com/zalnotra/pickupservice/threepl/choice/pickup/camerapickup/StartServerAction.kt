/*
 * Starts the view model's server each time this action is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal class StartServerAction(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startServer()
    }
}
