/*
 * Arrive event payload for a batch and runsheet, turned to and from JSON through the shared
 * payloadGson.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

data class ArrivedPayload(
    val batchId: String,
    val runsheetId: String,
    val time: Long,
) {
    fun toJson(): String = payloadGson.toJson(this)

    companion object {
        fun fromJson(json: String): ArrivedPayload = payloadGson.fromJson(json, ArrivedPayload::class.java)
    }
}
