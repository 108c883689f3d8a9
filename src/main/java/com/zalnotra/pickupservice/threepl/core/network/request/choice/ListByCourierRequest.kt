/*
 * Wraps one required Long, updatedFrom, as the request's only JSON key.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class ListByCourierRequest(
    @JSONField(name = "updatedFrom")
    val updatedFrom: Long,
) : Serializable
