/*
 * Groups reason items into three lists bound to the uppercase JSON keys SKIP, PICKUP and RETURN.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ReasonResponse : Serializable {
    @JSONField(name = "SKIP")
    var skip: List<SkipReasonResponseItem>? = null

    @JSONField(name = "PICKUP")
    var pickup: List<SkipReasonResponseItem>? = null

    /**
     * Bound to the JSON key RETURN; return itself is a Kotlin keyword.
     */
    @JSONField(name = "RETURN")
    var returns: List<SkipReasonResponseItem>? = null
}
