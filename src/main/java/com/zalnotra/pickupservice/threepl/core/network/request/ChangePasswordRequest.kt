/*
 * Payload for FleetApi.changePassword; JSONField fixes the JSON key names.
 */
package com.zalnotra.pickupservice.threepl.core.network.request

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class ChangePasswordRequest(
    @JSONField(name = "oldPassword")
    val oldPassword: String,
    @JSONField(name = "newPassword")
    val newPassword: String
) : Serializable
