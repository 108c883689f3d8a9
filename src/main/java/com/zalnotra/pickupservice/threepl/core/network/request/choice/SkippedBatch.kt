/*
 * Groups the skipped trackingNumbers under one batchId and runsheetId; SkipRequest carries a list
 * of these as its stops.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class SkippedBatch(
    @JSONField(name = "batchId") val batchId: Long,
    @JSONField(name = "runsheetId") val runsheetId: Long,
    @JSONField(name = "trackingNumbers") val trackingNumbers: List<String>
) : Serializable
