/*
 * Sends a batch id with runsheetId, ossName, ossBizType and ossObjectKey strings as one JSON
 * object.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * runsheetId is a String here, unlike the Long in FinishRequest, so it serialises as a JSON
 * string.
 */
data class FinishZipRequest(
    @JSONField(name = "batchId")
    val batchId: Long,
    @JSONField(name = "runsheetId")
    val runsheetId: String,
    @JSONField(name = "ossName")
    val ossName: String,
    @JSONField(name = "ossBizType")
    val ossBizType: String,
    @JSONField(name = "ossObjectKey")
    val ossObjectKey: String
) : Serializable
