/*
 * One runsheet with its id, a status string, an updatedAt number and a mutable list of pickup
 * stops, each field nullable.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class RunsheetResponse : Serializable {
    @JSONField(name = "id")
    var id: Long? = null

    @JSONField(name = "status")
    var status: String? = null

    @JSONField(name = "pickupStops")
    var pickupStops: MutableList<StopResponse>? = null

    @JSONField(name = "updatedAt")
    var updatedAt: Long? = null
}
