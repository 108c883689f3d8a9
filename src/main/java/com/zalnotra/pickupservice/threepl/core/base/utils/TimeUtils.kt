/*
 * Formats epoch milliseconds by a pattern in the default locale, and renders a throwable as its
 * class name and message.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTime(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

fun Throwable.toErrorLog(): String = "${javaClass.simpleName}: $localizedMessage"
