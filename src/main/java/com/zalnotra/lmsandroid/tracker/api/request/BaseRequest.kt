/*
 * Wraps any serializable payload, or a list of them, as one JSON string in a single field named
 * "data", so every request body has the same one-field shape.
 */
package com.zalnotra.lmsandroid.tracker.api.request

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

data class BaseRequest(@JSONField(name = "data") val data: String) : Serializable {

    companion object {

        inline fun <reified T : Serializable> of(data: T): BaseRequest {
            val str = JSON.toJSONString(data)
            return BaseRequest(str)
        }

        inline fun <reified T : Serializable> of(data: List<T>): BaseRequest {
            val str = JSON.toJSONString(data)
            return BaseRequest(str)
        }
    }

}
