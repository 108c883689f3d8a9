/*
 * Returns the scan repository's list of all parcels for the stop unchanged, with no mapping, and
 * lets any repository exception propagate.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import javax.inject.Inject

class LoadAllParcelsUseCaseImpl @Inject constructor(
    private val scanRepository: ScanRepository
) : LoadAllParcelsUseCase {

    override suspend fun execute(stopId: String): List<String> {
        return scanRepository.getAllParcels(stopId)
    }
}
