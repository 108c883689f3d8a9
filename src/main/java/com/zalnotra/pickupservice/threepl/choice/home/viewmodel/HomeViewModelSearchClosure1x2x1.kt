/*
 * Holds a fixed stop list, and replaces the stops field with it in a copy of any home UI state it
 * is applied to.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

internal class HomeViewModelSearchClosure1x2x1(
    private val stopDetails: List<StopDetails>
) : (HomeUIState) -> HomeUIState {

    override fun invoke(state: HomeUIState): HomeUIState = state.copy(stops = stopDetails)
}
