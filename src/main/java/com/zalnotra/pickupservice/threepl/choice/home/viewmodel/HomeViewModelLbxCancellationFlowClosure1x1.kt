/*
 * Sets isLoading to true and leaves every other field unchanged, including any throwable.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal object HomeViewModelLbxCancellationFlowClosure1x1 : (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState) =
        uiState.copy(isLoading = true)
}
