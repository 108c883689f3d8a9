/*
 * Skips a stored stop in the same two steps as the pickup case: the skip helper uploads the images
 * and the parcel file with the reason, then the stop repository records the skip with the returned
 * split.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import com.zalnotra.pickupservice.threepl.core.data.model.event.SkipPayload
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import javax.inject.Inject

class SyncOfflineSkipUseCase @Inject constructor(
    private val stopRepository: StopRepository,
    private val requestHelper: SkipRequestHelper
) {
    suspend fun execute(payload: SkipPayload) {
        // The payload's reasonId is sent as skipReason; the first result becomes the success
        // parcels and the second the failed ones.
        val (success, failed) = requestHelper.sendToOss(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            time = payload.time,
            skipReason = payload.reasonId,
            locationData = payload.locationData,
            proofPaths = payload.images,
            pxSyncFilename = payload.filename
        )

        // Reached only after the upload call returns without throwing.
        stopRepository.skipStop(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            time = payload.time,
            successParcels = success,
            failedParcels = failed,
            totalParcel = payload.parcelCount,
            pxSyncFilename = payload.filename
        )
    }
}
