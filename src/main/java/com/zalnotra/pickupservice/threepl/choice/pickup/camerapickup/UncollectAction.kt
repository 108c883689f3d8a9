/*
 * Uncollect action bound to a single stop ID; when invoked, it asks the view model to uncollect
 * the recentTN found in the UI state held here.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.runtime.State

private class UncollectAction(
    private val viewModel: CameraPickupViewModel,
    private val stopId: String,
    private val uiState: State<CameraPickupUiState>,
) : () -> Unit {
    override fun invoke() {
        // Reads the current UI state at click time to get the most recent tracking number
        viewModel.uncollect(stopId, uiState.value.recentTN)
    }
}
