package com.zalnotra.pickupservice.threepl.core.data.mapper.choice

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopType
import com.zalnotra.pickupservice.threepl.core.network.response.choice.StopResponse
import javax.inject.Inject

class StopMapper @Inject constructor() : Mapper<StopResponse, Stop> {
    override suspend fun map(from: StopResponse): Stop =
        Stop(
            id = from.id.toString(),
            batchId = from.batchId.toString(),
            extId = from.extId.toString(),
            extTplId = "",
            name = from.name ?: "",
            type = StopType.from(from.type),
            opsHoursFrom = from.opsHours?.from ?: "",
            opsHoursTo = from.opsHours?.to ?: "",
            address = from.address ?: "",
            geo = Pair(
                from.geo?.latitude ?: 0.0,
                from.geo?.longitude ?: 0.0
            ),
            warehousePhone = from.warehousePhone ?: "",
            phone = from.phone ?: "",
            pickupSequence = from.pickupSequence,
        )
}
