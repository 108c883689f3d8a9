/*
 * Scans a barcode against a stop through the scan repository and turns each non-success result
 * into a PickupException, so this method returns true or throws, never false.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.database.exception.ParcelNotInStopException
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanResult

import javax.inject.Inject

internal class PickupUseCaseImpl @Inject constructor(
    private val scanRepository: ScanRepository,
) : PickupUseCase {
    override suspend fun execute(
        stopId: String,
        barcode: String,
        deviceId: String,
    ): Boolean = try {
        when (scanRepository.scanLBX(stopId, barcode, deviceId)) {
            is ScanResult.Success -> true
            // Only the LBX variant is raised here, because the scan is always an LBX scan.
            ScanResult.AlreadyScanned -> throw PickupException.LBXAlreadyScanned(barcode)
            ScanResult.NotFound -> throw PickupException.BarcodeNotFound(barcode)
        }
    } catch (e: ParcelNotInStopException) {
        // The repository's stop-mismatch exception is rewrapped, with its stopName carried into
        // the message.
        throw PickupException.BarcodeNotInStop(barcode, e.stopName)
    }
}
