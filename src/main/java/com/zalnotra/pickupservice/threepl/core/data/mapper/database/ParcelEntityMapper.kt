/*
 * Converts parcel data between its network, storage and app forms. A response becomes a stored
 * entity tagged with the caller's batch id, and null text becomes empty strings.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.database

import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelAction
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse

import javax.inject.Inject

class ParcelEntityMapper @Inject constructor() {

    /**
     * Takes batchId from the caller because ParcelEntity stores the batch link, which the response
     * does not supply here.
     */
    fun map(from: ParcelResponse, batchId: String): ParcelEntity {
        return ParcelEntity(
            trackingNumber = from.trackingNumber.orEmpty(),
            batchId = batchId,
            orderNumber = from.orderNumber.orEmpty(),
            action = from.action.orEmpty()
        )
    }

    /**
     * Turns the stored action text back into a ParcelAction through ParcelAction.from.
     */
    fun toModel(entity: ParcelEntity): Parcel {
        return Parcel(
            trackingNumber = entity.trackingNumber,
            orderNumber = entity.orderNumber,
            action = ParcelAction.from(entity.action)
        )
    }
}
