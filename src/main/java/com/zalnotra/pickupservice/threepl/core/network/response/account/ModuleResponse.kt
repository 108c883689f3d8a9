/*
 * Generic wrapper whose payload of type T sits under the JSON key module.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.account

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ModuleResponse<T> : Serializable {
    @JSONField(name = "module")
    var module: T? = null
}
