/*
 * Ends loading and sets the state's stops to the list passed at construction. An empty list yields
 * empty stops, with no fallback to the earlier value.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

/**
 * @property stops stops detail list
 */
internal class HomeViewModelLbxCancellationFlowClosure1x3x1(private val stops: List<StopDetails>) :
    (HomeUIState) -> HomeUIState {

    override fun invoke(uiState: HomeUIState): HomeUIState {
        return uiState.copy(isLoading = false, stops = stops)
    }

}
