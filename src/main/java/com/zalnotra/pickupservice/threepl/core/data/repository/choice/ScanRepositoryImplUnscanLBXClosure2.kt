/*
 * Reverts a scan by upserting an UNPICKED pickup record for the barcode with the current time, as
 * a suspend function object over a CoroutineScope. Unlike the scan closure, it checks neither that
 * the parcel exists nor its current status, and it records no device.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupStatus
import kotlinx.coroutines.CoroutineScope

internal class ScanRepositoryImplUnscanLBXClosure2(
    private val barcode: String,
    private val impl: ScanRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pickupDetailsEntity = PickupDetailsEntity(
            trackingNumber = barcode,
            status = PickupStatus.UNPICKED.value,
            completedTime = System.currentTimeMillis()
        )
        impl.pickupDetailsDao.upsert(pickupDetailsEntity)
    }
}
