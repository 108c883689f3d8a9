/*
 * Passes the stop id and query to the scan repository's search inside runCatching. Exceptions
 * therefore come back as a failed Result instead of being thrown to the caller.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import javax.inject.Inject

class ManualSearchUseCaseImpl @Inject constructor(
    private val repository: ScanRepository
) : ManualSearchUseCase {

    override suspend fun execute(stopId: String, query: String): Result<List<ParcelWithStatus>> = runCatching {
        repository.search(stopId, query)
    }
}
