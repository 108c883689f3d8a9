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
        // The helper returns the uploaded request's filename and object key.
        val (ossName, ossObjectKey) = requestHelper.sendToOss(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            time = payload.time,
            reasonId = payload.reasonId,
            location = payload.location,
            proofUrls = payload.proofUrls,
            parcelFilename = payload.parcelImageFileUrl
        )

        // Reached only after the upload call returns without throwing.
        stopRepository.skipStop(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            time = payload.time,
            ossName = ossName,
            ossObjectKey = ossObjectKey,
            parcelCount = payload.packageAmount,
            filename = payload.parcelImageFileUrl
        )
    }
}
