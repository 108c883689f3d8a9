package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class SkipReasonResponseItem : Serializable {
    @JSONField(name = "id")
    var id: Long? = null

    @JSONField(name = "code")
    var code: String? = null

    @JSONField(name = "name")
    var name: String? = null
}
