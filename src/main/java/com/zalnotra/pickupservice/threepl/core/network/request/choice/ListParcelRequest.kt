/*
 * Carries page, runsheet, batch and updatedFrom values as one JSON object.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * The ids default to 0, while page and updatedFrom default to null, so a no-argument call still
 * sends both ids as 0.
 */
data class ListParcelRequest(
    @JSONField(name = "page")
    val page: Int? = null,

    @JSONField(name = "runsheetId")
    val runsheetId: Long = 0,

    @JSONField(name = "batchId")
    val batchId: Long = 0,

    @JSONField(name = "updatedFrom")
    val updatedFrom: Long? = null,
) : Serializable
