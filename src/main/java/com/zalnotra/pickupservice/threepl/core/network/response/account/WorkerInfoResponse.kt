/*
 * Holds worker details read by fastjson; the four string fields default to empty strings instead
 * of null.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.account

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class WorkerInfoResponse : Serializable {
    @JSONField(name = "workerId")
    var workerId: String = ""

    @JSONField(name = "workerCode")
    var workerCode: String = ""

    @JSONField(name = "name")
    var name: String = ""

    @JSONField(name = "workerType")
    var workerType: String = ""

    /**
     * List of facility entries as NodeInfoResponse objects; null when the key is absent.
     */
    @JSONField(name = "facilities")
    var facilities: List<NodeInfoResponse>? = null
}
