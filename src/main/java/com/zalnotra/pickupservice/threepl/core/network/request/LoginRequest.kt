package com.zalnotra.pickupservice.threepl.core.network.request

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class LoginRequest(
    @JSONField(name = "username")
    val username: String,
    @JSONField(name = "password")
    val password: String
) : Serializable
