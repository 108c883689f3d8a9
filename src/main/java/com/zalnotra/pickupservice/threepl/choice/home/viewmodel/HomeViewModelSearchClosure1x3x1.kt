/*
 * Returns a copy of the home UI state with throwable set to the error captured at construction.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal class HomeViewModelSearchClosure1x3x1(
    private val throwable: Throwable
) : (HomeUIState) -> HomeUIState {

    override fun invoke(state: HomeUIState): HomeUIState = state.copy(throwable = throwable)
}
