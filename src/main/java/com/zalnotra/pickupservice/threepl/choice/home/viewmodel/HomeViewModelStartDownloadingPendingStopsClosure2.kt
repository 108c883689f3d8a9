/*
 * Returns a copy of the home UI state with stops emptied, leaving every other field as it was.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal object HomeViewModelStartDownloadingPendingStopsClosure2 : (HomeUIState) -> HomeUIState {
    override fun invoke(state: HomeUIState): HomeUIState = state.copy(stops = emptyList())
}
