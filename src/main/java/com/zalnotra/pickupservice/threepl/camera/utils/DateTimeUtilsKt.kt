/*
 * Formats an epoch-millisecond Long in the default locale and time zone; the watermark variant
 * adds the year and seconds.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatTime(pattern: String = "dd/MM HH:mm") = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

fun Long.formatWatermarkTime() = formatTime("yyyy-MM-dd HH:mm:ss")
