/*
 * Performs one parcel scan as a suspend function object over a CoroutineScope, reading and writing
 * through the DAOs held by impl. The parcel lookup comes first, then the pickup record check, and
 * together they choose NotFound, AlreadyScanned or Success. Only Success writes to the database,
 * and stopId appears only in the log lines.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupStatus
import kotlinx.coroutines.CoroutineScope

// Marks the parcel as picked unless it is unknown or already picked.
internal class ScanRepositoryImplScanLBXClosure2(
    private val impl: ScanRepositoryImpl,
    private val barcode: String,
    private val stopId: String,
    private val device: String
) : suspend (CoroutineScope) -> ScanResult {

    override suspend fun invoke(scope: CoroutineScope): ScanResult {
        val parcel = impl.parcelDao.getByTrackingNumber(barcode)
        if (parcel == null) {
            LexLog.i("ScanRepository", "scanLBX: $barcode at stopId: $stopId | NotFound")
            return ScanResult.NotFound
        }

        val pickupDetailsEt = impl.pickupDetailsDao.getPickup(barcode)
        // A stored status that fromStatus maps to PICKED ends the scan here without writing, so a
        // repeated scan keeps the first completedTime.
        if (PickupStatus.fromStatus(pickupDetailsEt?.status ?: "") == PickupStatus.PICKED) {
            LexLog.i("ScanRepository", "scanLBX: $barcode at stopId: $stopId | AlreadyScanned at ${pickupDetailsEt?.completedTime}")
            return ScanResult.AlreadyScanned
        }

        val pickupDetailsEntity = PickupDetailsEntity(
            trackingNumber = barcode,
            status = PickupStatus.PICKED.value,
            completedTime = System.currentTimeMillis(),
            device = device
        )
        // The upsert stores the current time and the scanning device with the PICKED status.
        impl.pickupDetailsDao.upsert(pickupDetailsEntity)
        LexLog.i("ScanRepository", "scanLBX: $barcode at stopId: $stopId | Success at ${pickupDetailsEntity.completedTime}")
        return ScanResult.Success
    }
}
