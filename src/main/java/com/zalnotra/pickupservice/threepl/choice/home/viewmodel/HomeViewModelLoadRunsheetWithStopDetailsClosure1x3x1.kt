/*
 * Turns a loaded runsheet and its stop details into home state: it ends loading, stores the
 * runsheet id and warehouse flag, counts completed and skipped stops, and gathers the stops marked
 * with sync errors.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.home.model.SyncError
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetWithStopDetails

internal class HomeViewModelLoadRunsheetWithStopDetailsClosure1x3x1(
    private val runsheetWithStopDetails: RunsheetWithStopDetails,
    private val isWarehouseVisible: Boolean
) : (HomeUIState) -> HomeUIState {
    override fun invoke(uiState: HomeUIState): HomeUIState {
        val runsheetId = runsheetWithStopDetails.runsheet.id
        // The counts are plain list sizes. For example, 3 completed entries, one with a sync
        // error, still give completed = 3.
        val completedStops = runsheetWithStopDetails.completedStops.size
        val skippedStops = runsheetWithStopDetails.skippedStops.size
        val warehouseVisible = isWarehouseVisible
        // Keeps only the entries whose isSyncError is true and maps each one to its stop.
        val syncError =
            SyncError(
                runsheetWithStopDetails.completedStops.filter { it.isSyncError }.map { it.stop },
                runsheetWithStopDetails.skippedStops.filter { it.isSyncError }.map { it.stop }
            )

        return uiState.copy(
            isLoading = false,
            runsheetId = runsheetId,
            completed = completedStops,
            syncError = syncError,
            skipped = skippedStops,
            isWarehouseVisible = warehouseVisible
        )
    }
}
