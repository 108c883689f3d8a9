/*
 * Maps one skip-reason response item into a Reason tagged as a skip reason.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.choice

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SkipReasonResponseItem
import javax.inject.Inject

class SkipReasonMapper @Inject constructor() : Mapper<SkipReasonResponseItem, Reason> {
    /**
     * id is turned into a string with toString(), null code and name become empty strings, and
     * type is always ReasonType.SKIP, whatever the response contains.
     */
    override suspend fun map(from: SkipReasonResponseItem): Reason =
        Reason(
            id = from.id.toString(),
            code = from.code ?: "",
            name = from.name ?: "",
            type = ReasonType.SKIP,
        )
}
