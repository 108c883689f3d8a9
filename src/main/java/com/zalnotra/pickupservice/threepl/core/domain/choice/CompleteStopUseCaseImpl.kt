/*
 * Completes a stop by first finding it among the stops still to sync. It then gathers the scanned
 * and unscanned parcels, writes them to a file and sends the completion online. If that send or
 * the online completion throws anything except cancellation, it queues an offline event instead.
 * It then marks the stop complete under that event's id. Both paths use the same file, location,
 * time and scan count.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CompleteStopUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository,
    private val locationHelper: LocationHelper,
    private val offlineHelper: OfflineHelper,
    private val requestHelper: FinishRequestHelper,
    private val scanRepository: ScanRepository
) : CompleteStopUseCase {

    override suspend fun execute(stopId: String, comment: String, proofUrls: List<String>, time: Long) {
        // A null lookup means there is nothing left to sync, so it logs and returns without
        // writing a file or sending.
        val stop = stopRepository.findStopToSync(stopId) ?: run {
            LexLog.i(TAG, "complete stop $stopId has been synced")
            return
        }
        val scannedParcels = scanRepository.getScannedParcels(stopId)
        val allParcels = scanRepository.getAllParcels(stopId)
        // Removes the scanned parcels' tracking numbers from all parcels. For example, all [T1,
        // T2, T3] with T2 scanned gives [T1, T3].
        val unscannedParcels = allParcels - scannedParcels.map { it.trackingNumber }.toSet()
        val batchId = stop.batchId
        val runsheetId = stop.runsheetId
        val parcelScanned = scannedParcels.size
        // The file is written before the network attempt, so the offline fallback can reuse it.
        val jsonFile = requestHelper.saveToFile(batchId, runsheetId, scannedParcels, unscannedParcels)
        val currentLocation = locationHelper.getCurrentLocationImmediately()

        try {
            val (url, workflowId) = requestHelper.sendToOss(
                batchId, runsheetId, comment, proofUrls, time,
                currentLocation, jsonFile
            )

            stopRepository.complete(batchId, runsheetId, time, url, workflowId, parcelScanned, jsonFile)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not turned into an offline event.
            throw e
        } catch (e: Throwable) {
            // Fall back to an offline event when the online completion fails
            val eventId = offlineHelper.enqueueCompleteEvent(
                batchId, runsheetId, comment, proofUrls, time,
                currentLocation, jsonFile, e, parcelScanned
            )
            // This overload records the offline event id in place of the URL and workflow id.
            stopRepository.complete(eventId, batchId, runsheetId, time, parcelScanned, jsonFile)
        }
    }

    companion object {

        private const val TAG = "CompleteStopUseCase"
    }
}
