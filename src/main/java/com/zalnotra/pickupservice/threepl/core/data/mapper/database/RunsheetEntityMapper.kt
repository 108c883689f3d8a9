/*
 * Turns a runsheet network response into a stored entity owned by the given account. A missing
 * status is stored as empty text and a missing update time as 0.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.database

import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetResponse

import javax.inject.Inject

class RunsheetEntityMapper @Inject constructor() {

    fun map(from: RunsheetResponse, accountId: String): RunsheetEntity {
        return RunsheetEntity(
            runsheetId = from.id.toString(),
            status = from.status.orEmpty(),
            updatedAt = from.updatedAt ?: 0L,
            accountId = accountId
        )
    }
}
