/*
 * Wraps a single tracking number as a JSON object keyed trackingNumber.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class FailedParcel(
    @JSONField(name = "trackingNumber")
    val trackingNumber: String,
) : Serializable
