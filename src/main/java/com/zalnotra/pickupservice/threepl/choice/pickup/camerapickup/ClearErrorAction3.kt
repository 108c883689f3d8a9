/*
 * Clears the view model's current error state each time this action runs.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class ClearErrorAction3(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
