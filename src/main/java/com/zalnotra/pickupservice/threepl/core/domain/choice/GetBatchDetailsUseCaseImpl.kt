/*
 * Looks up a batch by id in the stop repository and copies its arrived, completed and skipped
 * times, with their offline ids, into a StopDetailsSync. It returns null when the repository finds
 * no batch, so callers must handle a missing record.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetailsSync
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository

import javax.inject.Inject

class GetBatchDetailsUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository
) : GetBatchDetailsUseCase {

    override suspend fun execute(batchId: String): StopDetailsSync? {
        return stopRepository.getBatchDetails(batchId)?.let {
            StopDetailsSync(
                arrivedTime = it.arrivedTime,
                arrivedOfflineId = it.arrivedOfflineId,
                completedTime = it.completedTime,
                completedOfflineId = it.completedOfflineId,
                skippedTime = it.skippedTime,
                skippedOfflineId = it.skippedOfflineId
            )
        }
    }
}
