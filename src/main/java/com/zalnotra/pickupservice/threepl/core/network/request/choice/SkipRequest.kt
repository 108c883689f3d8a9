/*
 * Describes a skip report as a time, the skipped stops grouped into SkippedBatch entries, a
 * reasonId and a Geo, all written under matching JSON keys.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo
import java.io.Serializable

/**
 * location and images are nullable and may be left out, while stops, reasonId and geo must always
 * be supplied.
 */
data class SkipRequest(
    @JSONField(name = "time") val time: Long,
    @JSONField(name = "stops") val stops: List<SkippedBatch>,
    @JSONField(name = "reasonId") val reasonId: Long,
    @JSONField(name = "geo") val geo: Geo,
    @JSONField(name = "location") val location: LocationData?,
    @JSONField(name = "images") val images: List<String>?
) : Serializable
