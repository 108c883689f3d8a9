/*
 * Holds one remote-config value and converts it on demand to string, boolean, JSON object or
 * string list. Every conversion falls back to an empty or false value instead of throwing.
 */
package com.zalnotra.pickupservice.threepl.core.base.orange

import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

class RemoteData {
    /**
     * 配置项的value
     */
    var data: Any? = null

    fun getDataString(): String {
        // A null value yields "".
        return if (data != null) {
            data.toString()
        } else {
            ""
        }
    }

    fun getDataBoolean(): Boolean {
        return try {
            // parseBoolean gives true only for "true" in any case. Null, "" or "yes" all give
            // false.
            java.lang.Boolean.parseBoolean(getDataString())
        } catch (t: Throwable) {
            Log.e(TAG, "data parse boolean error:", t)
            false
        }
    }

    fun getDataJsonObj(): JSONObject {
        return try {
            // Null data throws inside the try. That, and any parse failure, returns an empty
            // JSONObject.
            JSONObject.parseObject(data!!.toString())
        } catch (e: Exception) {
            Log.e(TAG,"parse json error:", e)
            JSONObject()
        }
    }

    fun getDataStringList(): List<String> {
        var dataStringList:List<String>? = null
        data?.let {
            if (it.toString() != ""){
                try {
                    // The anonymous TypeReference subclass keeps the List<String> generic type at
                    // runtime. For example, ["a","b"] parses to [a, b].
                    val type = object :TypeReference<List<String>>(){}.type
                    dataStringList= JSON.parseObject(it.toString(),type)
                } catch (e: Exception) {
                    Log.e(TAG, "getDataStringList error:", e)
                }
            }
        }
        // Null, empty or unparseable data gives an empty mutable list.
        return dataStringList?: mutableListOf()
    }

    override fun toString(): String {
        return getDataString()
    }

    companion object {
        private const val TAG = "RemoteData"
    }
}
