/*
 * Maps a StopResponse into a Stop, turning ids into strings and replacing any missing value with
 * an empty string or zero.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.choice

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopType
import com.zalnotra.pickupservice.threepl.core.network.response.choice.StopResponse
import javax.inject.Inject

class StopMapper @Inject constructor() : Mapper<StopResponse, Stop> {
    /**
     * runsheetId is always empty here. Ops hours and coordinates are read through safe calls, so a
     * missing opsHours yields empty scheduledFrom and scheduledTo strings. A missing geo yields
     * Pair(0.0, 0.0), and a geo with a null latitude and a longitude of 106.7 yields Pair(0.0,
     * 106.7). pickupSequence is copied unchanged.
     */
    override suspend fun map(from: StopResponse): Stop =
        Stop(
            stopId = from.id.toString(),
            batchId = from.batchId.toString(),
            extId = from.extId.orEmpty(),
            runsheetId = "",
            stopName = from.name ?: "",
            type = StopType.from(from.type),
            scheduledFrom = from.opsHours?.from ?: "",
            scheduledTo = from.opsHours?.to ?: "",
            address = from.address ?: "",
            geo = Pair(
                from.geo?.latitude ?: 0.0,
                from.geo?.longitude ?: 0.0
            ),
            warehousePhone = from.warehousePhone ?: "",
            phoneNumber = from.phone ?: "",
            pickupSequence = from.pickupSequence,
        )
}
