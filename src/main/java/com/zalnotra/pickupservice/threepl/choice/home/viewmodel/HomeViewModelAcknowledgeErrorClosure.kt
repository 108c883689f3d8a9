/*
 * Clears the stored throwable in a copy of the home state, leaving every other field as it was.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal object HomeViewModelAcknowledgeErrorClosure : (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState) =
        uiState.copy(throwable = null)
}
