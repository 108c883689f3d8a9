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
        // Destructuring reads the helper's two results in order as success then failed parcels; if
        // this call throws, complete never runs.
        val (success, failed) = requestHelper.sendToOss(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            comment = payload.comment,
            proofPaths = payload.proofUrls,
            time = payload.time,
            location = payload.location,
            pxSyncFilename = payload.parcelFilename
        )

        // The payload's parcel count goes in beside the split as the total.
        stopRepository.complete(
            batchId = payload.batchId,
            runsheetId = payload.runsheetId,
            time = payload.time,
            successParcels = success,
            failedParcels = failed,
            totalParcel = payload.parcelCount,
            pxSyncFilename = payload.parcelFilename
        )
    }
}
