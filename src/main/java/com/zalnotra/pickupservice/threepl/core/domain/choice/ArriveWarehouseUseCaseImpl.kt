/*
 * Reports warehouse arrival for a batch of runsheets: it uploads each proof file, then reports
 * every runsheet with the uploaded keys. If any step fails, runsheets not yet reported are queued
 * as offline events and reported through a second repository call.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ArriveWarehouseUseCaseImpl @Inject constructor(
    private val locationHelper: LocationHelper,
    private val warehouseRepository: WarehouseRepository,
    private val ossHelper: OssHelper,
    private val offlineHelper: OfflineHelper,
) : ArriveWarehouseUseCase {

    override suspend fun execute(runsheetIds: List<String>, proofs: List<String>) {
        // Location and time are taken once so the online and fallback paths report the same
        // values.
        val location = locationHelper.getCurrentLocationImmediately()
        val time = System.currentTimeMillis()
        val reported = mutableSetOf<String>()
        try {
            val images = mutableListOf<String>()
            proofs.forEach {
                // upload proofs
                val uploadBean = ossHelper.upload(
                    it,
                    "logistics-firstmile",
                    "arrive-warehouse"
                )
                images.add(uploadBean!!.ossObjectKey)
            }
            // report arrival for each runsheet
            runsheetIds.forEach {
                warehouseRepository.arriveWarehouse(it, location, time, images)
                // Tracks successes so the fallback skips runsheets already reported; for A, B, C
                // failing at B, only B and C are queued.
                reported.add(it)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into offline events.
            throw e
        } catch (e: Throwable) {
            // on failure, queue an offline event per runsheet not yet reported and report it
            runsheetIds.filterNot { it in reported }.forEach {
                // The offline event gets the local proof paths rather than uploaded keys, plus the
                // original error.
                val eventPackage = offlineHelper.enqueueWarehouseEvent(
                    it, location, proofs, time, e
                )
                warehouseRepository.arriveWarehouse(it, time, eventPackage)
            }
        }
    }

}
