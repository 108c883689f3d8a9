/*
 * Forwards every invocation of this action to the view model's clearError method.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class ClearErrorAction(private val viewModel: CameraPickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
