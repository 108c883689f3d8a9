/*
 * Formats a millisecond duration as hours, minutes and seconds.
 */
package com.zalnotra.lmsandroid.reportproblem.util

import java.util.concurrent.TimeUnit

fun Long?.toDisplayedDuration(): String {
    if (this != null) {
        val hours = TimeUnit.MILLISECONDS.toHours(this)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
        // Minutes and seconds are remainders after whole hours are removed, e.g. 3725000 ms gives
        // 1 h, 62 − 60 = 2 min and 3725 − 120 − 3600 = 5 s, so "01:02:05". Hours are not capped.
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(
                hours
            )
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    // A null receiver yields an empty string.
    return ""
}
