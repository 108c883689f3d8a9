/*
 * Carries a longitude and latitude pair and converts it to and from JSON text with fastjson.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.reflect.TypeToken

import java.io.Serializable

class Geo : Serializable {
    @JSONField(name = "longitude")
    var longitude: Double? = null

    @JSONField(name = "latitude")
    var latitude: Double? = null

    /**
     * Gives the fastjson JSON text of this object rather than the default object string.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    companion object {
        /**
         * Parses payload into a Geo; any exception while parsing, such as malformed JSON, yields
         * null instead of propagating.
         */
        fun toObject(payload: String): Geo? {
            return try {
                // The anonymous TypeToken subclass captures the reflected Type that fastjson's
                // parseObject takes.
                val type = object : TypeToken<Geo?>() {}.type
                JSON.parseObject(payload, type)
            } catch (ex: Exception) {
                null
            }
        }
    }
}
