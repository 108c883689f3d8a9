/*
 * Calls clearError on the held view model whenever this action is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class ClearErrorAction2(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
