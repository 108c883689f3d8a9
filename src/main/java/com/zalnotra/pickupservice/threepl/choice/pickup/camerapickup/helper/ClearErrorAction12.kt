/*
 * Wraps a ClientViewModel so that each call clears its error through clearError.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class ClearErrorAction12(private val viewModel: ClientViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
