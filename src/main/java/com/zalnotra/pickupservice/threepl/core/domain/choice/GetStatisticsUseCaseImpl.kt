/*
 * Sends each Statistics value to the matching stop repository query and wraps the outcome in a
 * Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.Statistics
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import javax.inject.Inject

/**
 * Use case to get the completed or skipped stops for a statistics type
 */
class GetStatisticsUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository
) : GetStatisticsUseCase {
    /**
     * runCatching turns repository exceptions and the unknown-type throw below into Result.failure
     * instead of propagating them.
     */
    override suspend fun execute(statistics: Statistics): Result<List<StopDetails>> = runCatching {
        when (statistics) {
            is Statistics.Completed -> {
                stopRepository.getCompletedStops()
            }

            is Statistics.Skip -> {
                stopRepository.getSkippedStops()
            }

            else -> {
                // Any Statistics type other than Completed or Skip ends as a failure.
                throw Throwable("Unknown Statistics")
            }
        }
    }
}
