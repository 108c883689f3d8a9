/*
 * Reports arrival at a warehouse for the listed runsheetIds at a given timestamp.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * runsheetIds holds String ids and is required, while geo and photo are nullable.
 */
data class WarehouseArriveRequest(
    @JSONField(name = "geo") val geo: WarehouseGeoRequest?,
    @JSONField(name = "photo") val photo: String?,
    @JSONField(name = "runsheetIds") val runsheetIds: List<String>,
    @JSONField(name = "timestamp") val timestamp: Long
) : Serializable
