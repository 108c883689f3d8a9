package com.zalnotra.lmsandroid.tools

import android.util.Log

/**
 * Logging facade of the LMS libraries and the app. Messages go to logcat; [tlogInited] is set by the
 * app's TLogTask once the TLog store is up.
 */
object LexLog {

    @JvmStatic
    var tlogInited: Boolean = false

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), throwable)
    }
}
