/*
 * Makes the same sendStartPickup call on the view model as SendStartPickupAction does.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class SendStartPickupAgainAction(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendStartPickup()
    }
}
