/*
 * Writes network log messages through Logger, skipping any API whose name is null or contains an
 * ignored key. A lazily created Gson turns each non-string message into JSON, and the text is
 * split into lines and then into chunks before it is logged.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.response

import com.google.gson.Gson
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.networkv2.utils.Logger
import kotlin.jvm.JvmStatic

object NetworkLogger {

    private val TAG: String = EnvComponentUtils.TAG

    private val IGNORED_KEYS = arrayOf("courier.location.track")

    private val gson by lazy { Gson() }

    // Logs line by line, splitting long lines into chunks of at most 4000 chars
    private fun log(message: String) {
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            // The text is emitted in chunks of at most 4000 characters. For example, a
            // 9000-character line becomes three calls covering 0–4000, 4000–8000 and 8000–9000.
            do {
                val end = Math.min(newline, i + 4000)
                Logger.i(TAG, message.substring(i, end))
                i = end
            } while (i < newline)
            // Steps past the newline so the next search starts on the following line.
            i++
        }
    }

    @JvmStatic
    fun log(api: String?, vararg message: Any?) {
        if (!isIgnored(api)) {
            for (logMsg : Any? in message) {
                log(if (logMsg is String) logMsg else gson.toJson(logMsg))
            }
        }
    }

    private fun isIgnored(str: String?) : Boolean {
        if (str == null) {
            return true
        }

        IGNORED_KEYS.forEach {
            if (str.contains(it)) {
                return true
            }
        }
        return false
    }
}
