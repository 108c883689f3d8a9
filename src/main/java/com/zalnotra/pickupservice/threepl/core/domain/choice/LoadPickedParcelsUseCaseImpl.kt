/*
 * Reads the scanned parcels for the stop from the scan repository and keeps only each one's
 * tracking number. Because it uses map, the repository's order and any duplicates are preserved.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import javax.inject.Inject

class LoadPickedParcelsUseCaseImpl @Inject constructor(
    private val scanRepository: ScanRepository
) : LoadPickedParcelsUseCase {

    override suspend fun execute(stopId: String): List<String> {
        return scanRepository.getScannedParcels(stopId).map { it.trackingNumber }
    }
}
