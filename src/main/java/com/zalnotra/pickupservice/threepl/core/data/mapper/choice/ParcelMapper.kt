/*
 * Maps a ParcelResponse to a Parcel, filling missing text fields with empty strings.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.choice

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelAction
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse
import javax.inject.Inject

class ParcelMapper @Inject constructor() : Mapper<ParcelResponse, Parcel> {
    /**
     * A null trackingNumber or orderNumber becomes an empty string; the raw action is handed as-is
     * to ParcelAction.from to be resolved.
     */
    override suspend fun map(from: ParcelResponse): Parcel =
        Parcel(
            trackingNumber = from.trackingNumber ?: "",
            orderNumber = from.orderNumber ?: "",
            action = ParcelAction.from(from.action),
        )
}
