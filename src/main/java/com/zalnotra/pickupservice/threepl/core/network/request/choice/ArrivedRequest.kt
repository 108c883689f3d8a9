/*
 * Holds the batch id, runsheet id, time and Geo, which fastjson sends as one JSON object.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo

import java.io.Serializable

/**
 * All four fields are non-null, so every key always carries a value.
 */
data class ArrivedRequest(
    @JSONField(name = "batchId")
    val batchId: Long,

    @JSONField(name = "runsheetId")
    val runsheetId: Long,

    @JSONField(name = "time")
    val time: Long,

    @JSONField(name = "geo")
    val geo: Geo
) : Serializable
