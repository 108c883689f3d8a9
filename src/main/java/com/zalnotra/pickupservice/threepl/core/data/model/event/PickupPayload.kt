/*
 * Pickup event payload, stored as JSON via payloadGson; location and parcelImageUrl may be null.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData

data class PickupPayload(
    val batchId: String,
    val stopNo: String,
    val podNo: String,
    val proofs: List<String>,
    val time: Long,
    val location: LocationData?,
    val parcelImageUrl: String?,
    val packageAmount: Int,
) {
    fun toJson(): String = payloadGson.toJson(this)

    companion object {
        // Gson sets fields reflectively, so a key missing from the JSON leaves its field null.
        fun fromJson(json: String): PickupPayload = payloadGson.fromJson(json, PickupPayload::class.java)
    }
}
