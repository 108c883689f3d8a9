/*
 * Builds the submitted data for a batch from two stored references. The skipped reference is
 * loaded through the skip helper for its tracking numbers, and the completed reference through the
 * finish helper, taking each parcel's tracking number. An empty reference skips its file load, and
 * that list stays empty.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import javax.inject.Inject

class GetSubmittedParcelsUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository,
    private val skipRequestHelper: SkipRequestHelper,
    private val finishRequestHelper: FinishRequestHelper
) : GetSubmittedParcelsUseCase {

    override suspend fun execute(batchId: String): SubmittedData {
        // An empty stored reference means nothing was submitted for the batch
        val trackingNumbersSkipped = stopRepository.getSkippedData(batchId)
            .takeIf { it.isNotEmpty() }
            ?.let { skipRequestHelper.loadFromFile(it).trackingNumbers }
            ?: emptyList()

        // The same empty-reference guard applies here, so the finish helper is only called when a
        // completed reference exists.
        val trackingNumbersDelivered = stopRepository.getCompletedData(batchId)
            .takeIf { it.isNotEmpty() }
            ?.let { finishRequestHelper.loadFromFile(it).data.map { parcel -> parcel.trackingNumber } }
            ?: emptyList()

        // The delivered list is passed first and the skipped list second, the reverse of the order
        // they are computed above.
        return SubmittedData(trackingNumbersDelivered, trackingNumbersSkipped)
    }
}
