/*
 * Describes an opening-hours entry with from and to strings, a closing-soon period and a holiday
 * flag, and turns it into JSON text and back with fastjson.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.reflect.TypeToken

import java.io.Serializable

class OpsHour : Serializable {
    @JSONField(name = "from")
    var from: String? = null

    @JSONField(name = "to")
    var to: String? = null

    @JSONField(name = "closingSoonPeriod")
    var closingSoonPeriod: Int? = null

    @JSONField(name = "holiday")
    var holiday: Boolean? = null

    /**
     * Returns the fastjson JSON text of this object.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    companion object {
        /**
         * Returns null rather than throwing when payload cannot be parsed into an OpsHour.
         */
        fun toObject(payload: String): OpsHour? {
            return try {
                // The anonymous TypeToken subclass captures the Type passed on to fastjson.
                val type = object : TypeToken<OpsHour?>() {}.type
                JSON.parseObject(payload, type)
            } catch (ex: Exception) {
                null
            }
        }
    }
}
