/*
 * Completes a stored pickup in two sequential suspend steps: the finish helper uploads the proofs
 * and the parcel file, then the stop repository records the resulting parcel split.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import com.zalnotra.pickupservice.threepl.core.data.model.event.PickupPayload
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import javax.inject.Inject

class SyncOfflinePickupUseCase @Inject constructor(
    private val stopRepository: StopRepository,
    private val requestHelper: FinishRequestHelper
) {
    suspend fun execute(payload: PickupPayload){
        // The helper returns the uploaded request's filename and object key; if this call throws,
        // complete never runs.
        val (ossName, ossObjectKey) = requestHelper.sendToOss(
            batchId = payload.batchId,
            runsheetId = payload.stopNo,
            comment = payload.podNo,
            proofUrls = payload.proofs,
            time = payload.time,
            location = payload.location,
            parcelFilename = payload.parcelImageUrl.orEmpty()
        )

        stopRepository.complete(
            batchId = payload.batchId,
            runsheetId = payload.stopNo,
            time = payload.time,
            ossName = ossName,
            ossObjectKey = ossObjectKey,
            parcelCount = payload.packageAmount,
            filename = payload.parcelImageUrl.orEmpty()
        )
    }
}
