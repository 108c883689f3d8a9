/*
 * Wraps any Serializable payload, or a list of them, as a fastjson string in a single field named
 * "data", so every request body has the same shape.
 */
package com.zalnotra.lmsandroid.reportproblem.api.request

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class BaseRequest(
    @JSONField(name = "data")
    val data: String
) : Serializable {
    companion object {
        fun <T : Serializable> of(data: T): BaseRequest {
            return BaseRequest(JSON.toJSONString(data))
        }

        fun <T : Serializable> of(data: List<T>): BaseRequest {
            return BaseRequest(JSON.toJSONString(data))
        }
    }
}
