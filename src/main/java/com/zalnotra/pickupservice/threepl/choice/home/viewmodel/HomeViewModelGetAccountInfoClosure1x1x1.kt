/*
 * Copies the courier id, name and avatar from the CourierInfo captured at construction into the
 * returned state. Those three fields are overwritten and every other field is kept as it was.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.core.data.model.account.CourierInfo

internal class HomeViewModelGetAccountInfoClosure1x1x1(private val courierInfo: CourierInfo) :
    (HomeUIState) -> HomeUIState {

    override fun invoke(uiState: HomeUIState) =
        uiState.copy(
            courierId = courierInfo.courierId,
            courierName = courierInfo.courierName,
            avatar = courierInfo.avatar
        )
}
