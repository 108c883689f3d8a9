/*
 * Holds the view model and forwards every invocation of this action to its sendStartPickup method.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class SendStartPickupAction(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendStartPickup()
    }
}
