package com.zalnotra.lmsandroid.tools

import android.util.Log
import com.taobao.tao.log.TLog

/**
 * Logging facade of the LMS libraries and the app. Once the app's TLogTask has set up TLog ([tlogInited]),
 * messages go to its day files (which problem reports upload); before that, to logcat.
 */
object LexLog {

    @JvmStatic
    var tlogInited: Boolean = false

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (tlogInited) TLog.logd(tag, msg.orEmpty()) else Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (tlogInited) TLog.logi(tag, msg.orEmpty()) else Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) {
        if (tlogInited) {
            TLog.loge(tag, msg.orEmpty() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        } else {
            Log.e(tag, msg.orEmpty(), throwable)
        }
    }
}
