/*
 * Declares a query search within one stop that returns parcels with their status, wrapped in a
 * Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus

interface ManualSearchUseCase {
    suspend fun execute(stopId: String, query: String): Result<List<ParcelWithStatus>>
}
