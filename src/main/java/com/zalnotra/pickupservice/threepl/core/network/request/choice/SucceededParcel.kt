/*
 * Records one successfully scanned parcel by its trackingNumber, orderNumber and scanTime, for
 * JSON serialization by fastjson.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * helperId and helperName default to null, so a parcel scanned without a helper needs only the
 * first three arguments.
 */
data class SucceededParcel(
    @JSONField(name = "trackingNumber") val trackingNumber: String,
    @JSONField(name = "orderNumber") val orderNumber: String,
    @JSONField(name = "scanTime") val scanTime: Long,
    @JSONField(name = "helperId") val helperId: Long? = null,
    @JSONField(name = "helperName") val helperName: String? = null
) : Serializable
