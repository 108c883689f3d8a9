/*
 * Formats epoch-millisecond timestamps as text in the default locale, and returns an empty string
 * when the receiver is null.
 */
package com.zalnotra.lmsandroid.tracker.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    fun Long?.formatTime(pattern: String = "yyyyMMdd_HHmmss"): String {
        return this?.let {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it))
        } ?: ""
    }
}
