/*
 * Skip event payload for a stop, batch and runsheet, stored as JSON via payloadGson; only location
 * may be null.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData

data class SkipPayload(
    val stopId: String,
    val batchId: String,
    val runsheetId: String,
    val reasonId: String,
    val location: LocationData?,
    val proofUrls: List<String>,
    val parcelImageFileUrl: String,
    val time: Long,
    val packageAmount: Int,
) {
    fun toJson(): String = payloadGson.toJson(this)

    companion object {
        // A key missing from the JSON leaves its field null, even for proofUrls.
        fun fromJson(json: String): SkipPayload = payloadGson.fromJson(json, SkipPayload::class.java)
    }
}
