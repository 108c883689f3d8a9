/*
 * Sets courier id and name to the literal "unknown" and avatar to an empty string, replacing any
 * earlier values.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState

internal object HomeViewModelGetAccountInfoClosure1x2x1 : (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState) =
        uiState.copy(
            courierId = "unknown",
            courierName = "unknown",
            avatar = ""
        )
}
