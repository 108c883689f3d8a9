/*
 * Contract for fetching the stops behind a statistics category, with any failure carried in the
 * returned Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.Statistics
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

interface GetStatisticsUseCase {
    suspend fun execute(statistics: Statistics): Result<List<StopDetails>>
}
