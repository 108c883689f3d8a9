/*
 * Outer wrapper whose data key holds the reason lists grouped by category.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ReasonListResponse : Serializable {
    @JSONField(name = "data")
    var data: ReasonResponse? = null
}
