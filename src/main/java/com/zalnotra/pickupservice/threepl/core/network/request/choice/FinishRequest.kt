/*
 * Bundles batch and runsheet ids, time, Geo, location, signature, rating, comment, succeeded and
 * failed parcel lists and image strings into one JSON body for fastjson.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo

import java.io.Serializable

/**
 * Only location, signature, rating and comment may be null, and rating and comment default to null
 * so callers may skip them. The three lists are always required, even when empty.
 */
data class FinishRequest(
    @JSONField(name = "batchId")
    val batchId: Long,

    @JSONField(name = "runsheetId")
    val runsheetId: Long,

    @JSONField(name = "time")
    val time: Long,

    @JSONField(name = "geo")
    val geo: Geo,

    @JSONField(name = "location")
    val location: LocationData?,

    @JSONField(name = "signature")
    val signature: Signature?,

    @JSONField(name = "rating")
    val rating: Int? = null,

    @JSONField(name = "comment")
    val comment: String? = null,

    @JSONField(name = "succeededParcels")
    val succeededParcels: List<SucceededParcel>,

    @JSONField(name = "failedParcels")
    val failedParcels: List<FailedParcel>,

    @JSONField(name = "images")
    val images: List<String>
) : Serializable
