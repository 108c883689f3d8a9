package com.zalnotra.pickupservice.threepl.core.data.mapper.database

import com.zalnotra.pickupservice.threepl.core.base.utils.Normalizer
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopSyncStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopType
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo
import com.zalnotra.pickupservice.threepl.core.network.response.choice.OpsHour
import com.zalnotra.pickupservice.threepl.core.network.response.choice.StopResponse

import javax.inject.Inject

class StopEntityMapper @Inject constructor() {

    fun map(
        from: StopResponse,
        lastUpdatedAt: Long,
        syncStatus: StopSyncStatus,
        runsheetId: String
    ): BatchEntity {
        return BatchEntity(
            stopId = from.batchId.toString(),
            batchId = from.id.toString(),
            extId = from.extId.toString(),
            address = from.address.orEmpty(),
            name = from.name.orEmpty(),
            phone = from.phone.orEmpty(),
            timeslot = from.timeslot.orEmpty(),
            contactPhoneId = from.contactPhoneId.toString(),
            contactWarehouseId = from.contactWarehouseId.toString(),
            geo = from.geo.toString(),
            opsHours = from.opsHours.toString(),
            type = from.type.orEmpty(),
            lastUpdatedAt = lastUpdatedAt,
            warehousePhone = from.warehousePhone.orEmpty(),
            runsheetId = runsheetId,
            query = Normalizer.normalizeString(from.name.orEmpty()),
            addressQuery = Normalizer.normalizeString(from.address.orEmpty()),
            syncStatus = syncStatus.value
        )
    }

    fun toModel(batchEntity: BatchEntity): Stop {
        val opsHour = OpsHour.toObject(batchEntity.opsHours)
        val geo = Geo.toObject(batchEntity.geo)
        return Stop(
            stopId = batchEntity.stopId,
            batchId = batchEntity.batchId,
            extId = batchEntity.extId,
            runsheetId = batchEntity.runsheetId,
            name = batchEntity.name,
            type = StopType.from(batchEntity.type),
            timeStart = opsHour?.from.orEmpty(),
            timeEnd = opsHour?.to.orEmpty(),
            address = batchEntity.address,
            coordinate = Pair(geo?.latitude ?: 0.0, geo?.longitude ?: 0.0),
            warehousePhone = batchEntity.warehousePhone,
            phone = batchEntity.phone,
            null
        )
    }
}
