/*
 * Logs network messages at info level under a shared tag. Calls are skipped when the api is null
 * or contains an ignored key. Non-string messages are first turned into JSON by a Gson instance
 * created lazily. Each message is then logged line by line, in chunks of at most 4000 characters.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.response

import com.google.gson.Gson
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.networkv2.utils.Logger

/**
 * Log tool for network module
 */
object NetworkLogger {
    private val TAG = EnvComponentUtils.TAG
    private val IGNORED_KEYS = arrayOf("courier.location.track")
    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun log(api: String?, vararg message: Any) {
        if (isIgnored(api)) return
        for (msg in message) {
            val text = if (msg is String) msg else gson.toJson(msg)
            log(text)
        }
    }

    /**
     * Logs the message line by line, splitting lines longer than
     * 4000 characters into several chunks.
     */
    private fun log(message: String) {
        var next = 0
        val length = message.length
        while (next < length) {
            var newline = message.indexOf('\n', next)
            newline = if (newline != -1) newline else length
            do {
                // For example, "ab\ncd" logs "ab", then next++ skips the newline and "cd" is
                // logged; a 9000-character line logs 4000, 4000 and then 1000 characters.
                val end = newline.coerceAtMost(next + 4000)
                Logger.i(TAG, message.substring(next, end))
                next = end
            } while (next < newline)
            next++
        }
    }

    private fun isIgnored(key: String?): Boolean {
        if (key == null) return true
        for (k in IGNORED_KEYS) {
            if (key.contains(k)) return true
        }
        return false
    }
}
