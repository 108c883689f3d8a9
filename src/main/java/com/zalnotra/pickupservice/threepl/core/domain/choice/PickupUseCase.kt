/*
 * Declares the pickup scan contract: stop and barcode in, a Boolean out, with failures raised as
 * the declared exceptions.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.database.exception.ParcelNotInStopException

interface PickupUseCase {
    @Throws(PickupException::class, ParcelNotInStopException::class)
    suspend fun execute(
        stopId: String,
        barcode: String,
        deviceId: String = "",
    ): Boolean
}
