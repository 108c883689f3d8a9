/*
 * Stores the given latest app version and sets needToUpdate to true on every call; no version
 * comparison is done here.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal class HomeViewModelCheckForAppUpdateClosure1x2x1(private val latestAppVersion: String) :
    (HomeUIState) -> HomeUIState {

    override fun invoke(uiState: HomeUIState) =
        uiState.copy(latestVersion = latestAppVersion, needToUpdate = true)
}
