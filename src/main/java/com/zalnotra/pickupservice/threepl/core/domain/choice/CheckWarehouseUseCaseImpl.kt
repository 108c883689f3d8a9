/*
 * Returns the runsheet ids that the warehouse repository reports as not submitted, minus two
 * groups taken from the local runsheets. It reads the local runsheets once and builds two id lists
 * from them. It asks the warehouse repository to delete the runsheets that have only skipped
 * stops. Only after that does it read the not-submitted ids.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetStatus
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import javax.inject.Inject

class CheckWarehouseUseCaseImpl @Inject constructor(
    private val warehouseRepository: WarehouseRepository,
    private val runsheetRepository: RunsheetRepository
) : CheckWarehouseUseCase {

    override suspend fun execute(): List<String> {
        // Both lists below are built from this one snapshot, so they match the runsheets being
        // deleted.
        val localRunsheets = runsheetRepository.loadLocalRunsheets()
        // Runsheets not checked in that still have remaining stops
        val notSubmittedCheckInRunsheets = localRunsheets
            .filter { runsheet -> runsheet.status != RunsheetStatus.CHECK_IN && runsheet.stopsRemaining.isNotEmpty() }
            .map { it.id }
        // Runsheets left with only skipped stops
        val onlySkippingRunsheets = localRunsheets
            .filter { runsheet ->
                runsheet.stopsRemaining.isEmpty()
                        && runsheet.stopsPickup.isEmpty()
                        && runsheet.stopsSkip.isNotEmpty()
            }
            .map { it.id }

        // Delete the runsheets which only have skipped stops
        warehouseRepository.deleteSkipRunsheets(onlySkippingRunsheets)
        // Runsheets which are not submitted yet
        val notCheckInRunsheets = warehouseRepository.getNotSubmittedRunsheetIds()
        // Example: the repository returns [A, B, C], A is not CHECK_IN and still has stops, and C
        // has only skipped stops, so the result is [B]. Duplicate ids in the repository result are
        // kept.
        return notCheckInRunsheets.filter {
            !notSubmittedCheckInRunsheets.contains(it) && !onlySkippingRunsheets.contains(it)
        }
    }
}
