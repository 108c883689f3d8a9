/*
 * Holds the drop-off warehouse screen's view model state and converts it into the WarehouseUiState
 * the screen renders. The state is built once as empty and derived per update; toUiState reduces
 * any stored throwable to a one-off UI event.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack

data class WarehouseViewModelState(
    val isLoading: Boolean,
    val runsheetIds: List<String>,
    val isWarehouseFound: Boolean,
    val stopName: String,
    val stopAddress: String,
    val scheduledFrom: String,
    val scheduledTo: String,
    val stopLocation: LocationPack,
    val throwable: Throwable?
) {
    fun toUiState(): WarehouseUiState {
        // A non-null throwable always yields ShowError; otherwise the event is Nothing, so
        // clearing throwable clears the error.
        val event: WarehouseUiEvent = if (throwable != null) {
            WarehouseUiEvent.ShowError(throwable)
        } else {
            WarehouseUiEvent.Nothing
        }
        // runsheetIds is kept only in view model state and is not copied into the UI state.
        return WarehouseUiState(
            isLoading = isLoading,
            stopName = stopName,
            stopAddress = stopAddress,
            scheduledFrom = scheduledFrom,
            scheduledTo = scheduledTo,
            stopLocation = stopLocation,
            isWarehouseFound = isWarehouseFound,
            uiEvent = event
        )
    }

    companion object {
        /**
         * Starting state: not loading, no warehouse found, blank text fields, a default
         * LocationPack and no error.
         */
        val empty = WarehouseViewModelState(
            isLoading = false,
            runsheetIds = emptyList(),
            isWarehouseFound = false,
            stopName = "",
            stopAddress = "",
            scheduledFrom = "",
            scheduledTo = "",
            stopLocation = LocationPack(),
            throwable = null
        )
    }
}
