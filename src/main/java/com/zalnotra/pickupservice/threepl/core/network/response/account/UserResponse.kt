/*
 * Wrapper whose single field holds the object under the JSON key worker.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.account

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class UserResponse : Serializable {
    @JSONField(name = "worker")
    var worker: WorkerInfoResponse? = null
}
