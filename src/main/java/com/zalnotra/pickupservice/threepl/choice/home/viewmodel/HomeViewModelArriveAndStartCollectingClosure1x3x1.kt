/*
 * Ends loading and puts the stops list captured at construction into the state, replacing whatever
 * stops it held before.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

/**
 * Holds the list given at construction; each invoke puts that same reference into the returned
 * state.
 */
internal class HomeViewModelArriveAndStartCollectingClosure1x3x1(private val updateStops: List<StopDetails>) :
    (HomeUIState) -> HomeUIState {

    override fun invoke(uiState: HomeUIState): HomeUIState {
        return uiState.copy(isLoading = false, stops = updateStops)
    }

}
