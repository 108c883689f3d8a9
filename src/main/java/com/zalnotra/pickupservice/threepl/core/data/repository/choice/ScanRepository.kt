/*
 * Declares stop-based parcel scanning: searching a stop by barcode, scanning and unscanning LBX
 * barcodes, checking that a barcode exists, and reading a stop's parcels and scanned pickups.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.database.exception.ParcelNotInStopException
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import kotlinx.coroutines.flow.Flow

interface ScanRepository {
    suspend fun search(stopId: String, barcode: String): List<ParcelWithStatus>

    @Throws(ParcelNotInStopException::class)
    suspend fun scanLBX(
        stopId: String,
        barcode: String,
        device: String,
    ): ScanResult

    @Throws(ParcelNotInStopException::class)
    suspend fun unscanLBX(stopId: String, barcode: String)

    /**
     * This is the only member that is not suspend, and it returns a Flow for observing a stop's
     * scanned pickups.
     */
    fun getScannedParcelsFlow(stopId: String): Flow<List<PickupDetails>>

    suspend fun getScannedParcels(stopId: String): List<PickupDetails>

    suspend fun checkParcelExists(barcode: String): Boolean

    suspend fun getAllParcels(stopId: String): List<String>
}
