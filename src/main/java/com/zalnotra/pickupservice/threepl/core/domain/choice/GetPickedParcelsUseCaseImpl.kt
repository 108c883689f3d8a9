/*
 * Streams the parcels scanned at one stop, passing the repository's flow through a map that
 * de-duplicates each emitted list.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPickedParcelsUseCaseImpl @Inject constructor(
    private val scanRepository: ScanRepository
) : GetPickedParcelsUseCase {
    /**
     * distinct keeps the first of any equal PickupDetails entries and preserves their order.
     */
    override suspend fun execute(stopId: String): Flow<List<PickupDetails>> = scanRepository.getScannedParcelsFlow(stopId)
        .map { it.distinct() }
}
