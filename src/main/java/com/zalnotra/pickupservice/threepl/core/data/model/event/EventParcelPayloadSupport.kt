package com.zalnotra.pickupservice.threepl.core.data.model.event

import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails

// Parcel lists of a finished batch, kept in a local file until the batch is synced
data class EventParcelPayloadSupport(
    val data: List<PickupDetails>,
    val failedParcelTNs: List<String>?,
) {
    fun toJson(): String = payloadGson.toJson(this)

    companion object {
        fun fromJson(json: String): EventParcelPayloadSupport =
            payloadGson.fromJson(json, EventParcelPayloadSupport::class.java)
    }
}
