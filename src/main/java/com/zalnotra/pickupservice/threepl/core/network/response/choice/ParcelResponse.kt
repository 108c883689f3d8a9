/*
 * Holds one parcel entry's order and tracking numbers, an action string and an updatedAt number,
 * all nullable and null when absent.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ParcelResponse : Serializable {
    @JSONField(name = "orderNumber")
    var orderNumber: String? = null

    @JSONField(name = "trackingNumber")
    var trackingNumber: String? = null

    @JSONField(name = "action")
    var action: String? = null

    @JSONField(name = "updatedAt")
    var updatedAt: Long? = null
}
