/*
 * Wraps a ClientViewModel so that each call passes on to clearError.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class ClearErrorAction11(private val viewModel: ClientViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
