/*
 * Resets askReload to false in a copy of the state and leaves every other field unchanged.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal object HomeViewModelScheduleAskReloadDataClosure : (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState) =
        uiState.copy(askReload = false)
}
