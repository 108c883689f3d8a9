/*
 * Ends loading and stores the throwable given at construction, replacing any error the state
 * already held.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal class HomeViewModelLoadRunsheetWithStopDetailsClosure1x4x2(private val throwable: Throwable) :
    (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState) =
        uiState.copy(isLoading = false, throwable = throwable)
}
