package com.zalnotra.pickupservice.threepl.core.network.response

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ErrorResponse : Serializable {
    @JSONField(name = "code")
    var code: String? = null

    @JSONField(name = "message")
    var message: String? = null
}
