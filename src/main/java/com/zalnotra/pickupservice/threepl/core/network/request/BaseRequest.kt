/*
 * Wraps any serializable payload as a single JSON string under the key request.
 */
package com.zalnotra.pickupservice.threepl.core.network.request

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class BaseRequest(
    @JSONField(name = "request")
    val request: String
) : Serializable {
    companion object {
        fun <T : Serializable> of(data: T) = BaseRequest(JSON.toJSONString(data))

        /**
         * This overload serializes the whole list as one JSON array string.
         */
        fun <T : Serializable> of(data: List<T>) = BaseRequest(JSON.toJSONString(data))
    }
}
