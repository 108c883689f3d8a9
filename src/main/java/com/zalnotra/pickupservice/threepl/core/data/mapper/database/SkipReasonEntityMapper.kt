/*
 * Builds stored reason records from skip-reason network items and reads them back as Reason
 * models. Both map overloads fill the fields the same way and replace nulls with empty strings.
 * The overload that implements Mapper always tags the record as a skip reason, while the
 * two-argument overload stores whatever ReasonType the caller passes.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.database

import com.zalnotra.pickupservice.threepl.core.data.database.entity.ReasonEntity
import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SkipReasonResponseItem

import javax.inject.Inject

class SkipReasonEntityMapper @Inject constructor() : Mapper<SkipReasonResponseItem, ReasonEntity> {

    override suspend fun map(from: SkipReasonResponseItem): ReasonEntity {
        return ReasonEntity(
            id = from.id?.toString().orEmpty(),
            code = from.code.orEmpty(),
            name = from.name.orEmpty(),
            type = ReasonType.SKIP.type
        )
    }
    fun map(from: SkipReasonResponseItem, type: ReasonType): ReasonEntity {
        return ReasonEntity(
            id = from.id?.toString().orEmpty(),
            code = from.code.orEmpty(),
            name = from.name.orEmpty(),
            type = type.type
        )
    }
    /**
     * The stored type text goes back through ReasonType.from, which reverses the type.type value
     * written by both map overloads.
     */
    fun toModel(entity: ReasonEntity): Reason {
        return Reason(
            id = entity.id,
            code = entity.code,
            name = entity.name,
            type = ReasonType.from(entity.type))
    }
}
