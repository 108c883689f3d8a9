package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import javax.inject.Inject

class UnpickupUseCaseImpl @Inject constructor(
    private val scanRepository: ScanRepository,
) : UnpickupUseCase {
    override suspend fun execute(stopId: String, barcode: String) {
        scanRepository.unscanLBX(stopId, barcode)
    }
}
