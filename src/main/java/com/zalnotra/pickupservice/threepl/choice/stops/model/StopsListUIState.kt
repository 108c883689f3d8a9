/*
 * Holds an immutable snapshot of the stops screen state. initialState starts not loading, with an
 * empty stop list and no error.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.model

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

data class StopsListUIState(
    val isLoading: Boolean,
    val stops: List<StopDetails>,
    val throwable: Throwable?,
) {
    companion object {
        val initialState = StopsListUIState(
            isLoading = false,
            stops = emptyList(),
            throwable = null,
        )
    }
}
