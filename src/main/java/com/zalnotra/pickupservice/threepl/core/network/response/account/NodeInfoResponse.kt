/*
 * Describes one facility entry as read by fastjson; all four fields are nullable and stay null
 * when their keys are missing.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.account

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class NodeInfoResponse : Serializable {
    @JSONField(name = "fleet")
    var fleet: String? = null

    @JSONField(name = "nodeName")
    var nodeName: String? = null

    @JSONField(name = "nodeId")
    var nodeId: String? = null

    /**
     * Boolean wrapper, so it can hold null as well as true or false.
     */
    @JSONField(name = "isPrimary")
    var isPrimary: Boolean? = null
}
