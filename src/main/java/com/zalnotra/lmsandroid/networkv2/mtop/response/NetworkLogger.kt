/*
 * Writes network messages through Logger under the shared tag. Calls with a null api, or an api
 * containing an ignored key, are dropped. Messages that are not strings are serialized with Gson,
 * and long text is split into chunks.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.response

import com.google.gson.Gson
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.networkv2.utils.Logger

object NetworkLogger {
    private val TAG = EnvComponentUtils.TAG

    private val IGNORED_KEYS = arrayOf("courier.location.track")
    private val gson: Gson by lazy { Gson() }

    private fun log(message: String) {
        var i = 0
        val length = message.length

        while (i < length) {
            val newline = message.indexOf('\n', i)
            val end = if (newline == -1) length else newline

            // Each newline-delimited line is logged in pieces of at most 4000 characters; for
            // example, a 9000-character line yields 4000, 4000 and 1000.
            do {
                val step = Math.min(end, i + 4000)
                val innerMsg = message.substring(i, step)
                Logger.i(TAG, innerMsg)
                i = step
            } while (i < end)

            // Steps past the newline so it never starts the next chunk.
            i ++
        }
    }

    @JvmStatic
    fun log(api: String?, vararg message: Any?) {
        if (isIgnored(api)) return
        message.forEach {
            log(if (it is String) it else gson.toJson(it))
        }
    }

    private fun isIgnored(api: String?): Boolean {
        api ?: return true
        IGNORED_KEYS.forEach {
            if (api.contains(it)) return true
        }
        return false
    }
}
