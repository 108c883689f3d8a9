package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.database.exception.ParcelNotInStopException

interface UnpickupUseCase {
    @Throws(ParcelNotInStopException::class)
    suspend fun execute(stopId: String, barcode: String)
}
