/*
 * Builds a cold stream of loading updates for the stops still remaining on a runsheet. Each stop's
 * parcels are fetched through the runsheet repository, with up to a configured number of stops in
 * flight at once, so updates from different stops can interleave. The locally stored sync status
 * of each stop's batch decides whether the fetch starts from a stored timestamp and is forced.
 * Stored batch timestamps are attached only to a stop's final update.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetailsSync
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopSyncStatus
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadPendingStopsUseCaseImpl @Inject constructor(
    internal val runsheetRepository: RunsheetRepository,
    internal val stopRepository: StopRepository,
    private val appConfigMgr: AppConfigMgr,
) : DownloadPendingStopsUseCase {

    companion object {
        private const val TAG = "GetRunsheetWithStopDetailsUseCase"
    }

    override suspend fun execute(runsheet: Runsheet): Flow<StopDetails> {
        // Taken once, before any stop starts, so every parcel fetch in this run receives the same
        // currentTime.
        val now = System.currentTimeMillis()
        // The concurrency falls back to 3 when either the config or its stopLoadingConcurrency is
        // null, so at most three stops load at the same time.
        val flowsForLoadingStops =  appConfigMgr.loadAppConfig()
            ?.stopLoadingConcurrency ?: 3

        LexLog.i(TAG, "Flows for loading stops: $flowsForLoadingStops")

        val stopFlows = runsheet.stopsRemaining.asFlow()
            .flowOn(Dispatchers.IO)
            .flatMapMerge(flowsForLoadingStops) { stop ->
                flow<StopDetails> {
                    // This block runs separately for each stop, and runs only once the returned
                    // flow is collected.
                    val batchId = stop.batchId

                    // get batch status on local
                    val stopSyncDetails = stopRepository.getBatchEntity(batchId = batchId)

                    // Update by updatedAt time if set sync need update
                    val updatedAt = if (stopSyncDetails?.syncStatus == StopSyncStatus.NEED_UPDATE.value) {
                        stopSyncDetails.updatedAt
                    } else {
                        0L
                    }

                    val startLoadStop = System.currentTimeMillis()
                    LexLog.d(TAG, "Start loading stops of $batchId: $startLoadStop")

                    // Batch details are read once per stop, before loading starts, and are reused
                    // when the final update is built.
                    val batch = stopRepository.getBatchDetails(batchId = batchId)

                    // Loading
                    val parcelListFlow = runsheetRepository.getParcelList(
                        runsheetId = runsheet.id,
                        batchId = batchId,
                        updatedFrom = updatedAt,
                        currentTime = now,
                        forceFetch = StopSyncStatus.from(stopSyncDetails?.syncStatus) == StopSyncStatus.NEED_UPDATE
                    )

                    // Each pair with a non-null progress becomes a progress-only update with a
                    // parcel count of 0. A pair with null progress becomes a full update with the
                    // parcel count. For example, three parcels and no stored batch give
                    // StopDetails(stop, 3, null).
                    parcelListFlow.collect { (progress, parcels) ->
                        val stopDetails = if (progress != null) {
                            // Still downloading: report progress only
                            StopDetails(stop, 0, null, progress)
                        } else {
                            val details = batch?.let {
                                StopDetailsSync(
                                    arrivedTime = batch.arrivedTime,
                                    arrivedOfflineId = batch.arrivedOfflineId,
                                    completedTime = batch.completedTime,
                                    completedOfflineId = batch.completedOfflineId,
                                    skippedTime = batch.skippedTime,
                                    skippedOfflineId = batch.skippedOfflineId,
                                )
                            }
                            StopDetails(stop, parcels.size, details)
                        }

                        emit(stopDetails)
                    }
                    // Logged only after the parcel flow completes, so the time covers every update
                    // emitted for this stop.
                    LexLog.i(TAG, "Load batch $batchId takes: ${System.currentTimeMillis() - startLoadStop}ms")
                }
            }

        // The caller must collect this flow to start any loading, and must not rely on the order
        // of updates across stops.
        return stopFlows
    }
}
