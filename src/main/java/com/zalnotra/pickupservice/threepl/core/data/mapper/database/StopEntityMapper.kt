/*
 * Stores stop responses as batch entities and rebuilds Stop models from them. On the way in,
 * nested objects such as geo and opening hours are flattened to text, and the name and address are
 * also saved in normalized form. The caller supplies the update time, sync status and runsheet. On
 * the way out, that text is parsed back with the matching toObject calls, and missing parse
 * results fall back to empty times and zero coordinates.
 */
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

    /**
     * Text fields use orEmpty, while ids, geo and opsHours are written with toString. toModel
     * later reads geo and opsHours back through Geo.toObject and OpsHour.toObject.
     */
    fun map(
        from: StopResponse,
        lastUpdatedAt: Long,
        syncStatus: StopSyncStatus,
        runsheetId: String
    ): BatchEntity {
        return BatchEntity(
            stopId = from.id.toString(),
            batchId = from.batchId.toString(),
            extId = from.extId.orEmpty(),
            address = from.address.orEmpty(),
            name = from.name.orEmpty(),
            phone = from.phone.orEmpty(),
            timeslot = from.timeslot.orEmpty(),
            contactPhoneId = from.contactPhoneId.toString(),
            contactWarehouseId = from.contactWarehouseId.toString(),
            geo = from.geo.toString(),
            opsHours = from.opsHours.toString(),
            type = from.type.orEmpty(),
            updatedAt = lastUpdatedAt,
            warehousePhone = from.warehousePhone.orEmpty(),
            runsheetId = runsheetId,
            normalizedName = Normalizer.normalizeString(from.name.orEmpty()),
            normalizedAddress = Normalizer.normalizeString(from.address.orEmpty()),
            syncStatus = syncStatus.value
        )
    }

    fun toModel(batchEntity: BatchEntity): Stop {
        // toObject can give null here, which is why the code below uses safe calls. A missing
        // schedule yields empty from and to strings.
        val opsHour = OpsHour.toObject(batchEntity.opsHours)
        val geo = Geo.toObject(batchEntity.geo)
        return Stop(
            stopId = batchEntity.stopId,
            batchId = batchEntity.batchId,
            extId = batchEntity.extId,
            runsheetId = batchEntity.runsheetId,
            stopName = batchEntity.name,
            type = StopType.from(batchEntity.type),
            scheduledFrom = opsHour?.from.orEmpty(),
            scheduledTo = opsHour?.to.orEmpty(),
            address = batchEntity.address,
            geo = Pair(geo?.latitude ?: 0.0, geo?.longitude ?: 0.0),
            warehousePhone = batchEntity.warehousePhone,
            phoneNumber = batchEntity.phone,
            null
        )
    }
}
