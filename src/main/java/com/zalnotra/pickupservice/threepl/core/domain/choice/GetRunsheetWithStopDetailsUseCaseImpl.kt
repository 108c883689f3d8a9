/*
 * Loads the latest runsheets, marks the active ones as having a warehouse, and returns the
 * in-progress runsheet, or else the first fetched one, along with the completed and skipped stops.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetWithStopDetails
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import javax.inject.Inject

class GetRunsheetWithStopDetailsUseCaseImpl @Inject constructor(
    private val runsheetRepository: RunsheetRepository,
    private val stopRepository: StopRepository,
    private val warehouseRepository: WarehouseRepository,
) : GetRunsheetWithStopDetailsUseCase {

    override suspend fun execute(): RunsheetWithStopDetails {
        val fetched = runsheetRepository.fetchLatestRunsheets()
        if (fetched.isEmpty()) {
            // With nothing fetched, this returns a placeholder runsheet with an empty id and
            // UNKNOWN status, so the fetched.first() call below only runs when there is at least
            // one runsheet.
            return RunsheetWithStopDetails(
                Runsheet(
                    "",
                    RunsheetStatus.UNKNOWN,
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()
                ),
                emptyList(),
                emptyList()
            )
        }
        // keep runsheets that are checked in or still have stops
        val activeRunsheets = fetched.filterNot { it.status != RunsheetStatus.CHECK_IN && it.stopsRemaining.isEmpty() && it.stopsCompleted.isEmpty() }

        // setRunsheetHasWarehouse runs once for each runsheet that passed the filter. For example,
        // an IN_PROGRESS runsheet with no remaining and no completed stops is dropped, while a
        // CHECK_IN runsheet is kept even with no stops.
        activeRunsheets.map {
            warehouseRepository.setRunsheetHasWarehouse(it.id)
        }
        // pick one that has IN_PROGRESS status
        // if no runsheet has IN_PROGRESS status then pick the first one
        val selectedRunsheet = fetched.firstOrNull { it.status == RunsheetStatus.IN_PROGRESS } ?: fetched.first()
        // The stop lists come from the stop repository whichever runsheet was selected.
        val completedStops = stopRepository.getCompletedStops()
        val skippedStops = stopRepository.getSkippedStops()
        return RunsheetWithStopDetails(selectedRunsheet, completedStops, skippedStops)
    }
}
