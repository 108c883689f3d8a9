package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class SkipStopUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository,
    private val locationHelper: LocationHelper,
    private val offlineHelper: OfflineHelper,
    private val requestHelper: SkipRequestHelper
) : SkipStopUseCase {

    override suspend fun execute(stopId: String, reasonId: String, proofUrls: List<String>, time: Long) {
        val stop = stopRepository.findStopToSync(stopId) ?: run {
            LexLog.i(TAG, "skip stop $stopId has been synced")
            return
        }
        val batchId = stop.batchId
        val runsheetId = stop.runsheetId
        val jsonFile = requestHelper.saveToFile(batchId)
        val parcelCount = requestHelper.loadFromFile(jsonFile).trackingNumbers.size
        val location = locationHelper.getCurrentLocationImmediately()

        try {
            val (ossName, ossObjectKey) = requestHelper.sendToOss(
                batchId, runsheetId, time, reasonId, location, proofUrls, jsonFile
            )
            stopRepository.skipStop(batchId, runsheetId, time, ossName, ossObjectKey, parcelCount, jsonFile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Fall back to an offline event when the online skip fails
            val eventId = offlineHelper.enqueueSkipStopEvent(
                stopId, batchId, runsheetId, reasonId, location, proofUrls, time,
                jsonFile, e, parcelCount
            )
            stopRepository.skipStop(batchId, runsheetId, time, eventId, parcelCount, jsonFile)
        }
    }

    companion object {

        private const val TAG = "SkipStopUseCase"
    }
}
