/*
 * Returns a copy of the home UI state with appVersion set to the captured string, other fields
 * unchanged.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal class HomeViewModelSetAppVersionClosure(
    private val appVersion: String
) : (HomeUIState) -> HomeUIState {

    override fun invoke(state: HomeUIState): HomeUIState = state.copy(appVersion = appVersion)

}
