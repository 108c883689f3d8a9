/*
 * Wraps a ClientViewModel so that each call runs its clearError method.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class ClearErrorAction10(private val viewModel: ClientViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
