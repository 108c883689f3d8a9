/*
 * Builds a two-line watermark text made of a geocode line and a time line. The time line is
 * stamped from the device clock at the moment of the call, as yyyy-MM-dd HH:mm:ss in the default
 * locale.
 */
package com.zalnotra.pickupservice.threepl.core.base.watermark

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Watermark {

    private const val WATERMARK_GEOCODE_PATTERN = "Geocode: [%f, %f]"
    private const val WATERMARK_TIME_PATTERN = "Time: %s"

    fun stampPattern(): String {
        val watermarkDate = formatProofTime(System.currentTimeMillis())
        val watermarkTime = String.format(WATERMARK_TIME_PATTERN, watermarkDate)
        // The geocode placeholders are left unformatted for the caller to fill in
        return "$WATERMARK_GEOCODE_PATTERN\n$watermarkTime"
    }

    private fun formatProofTime(time: Long?): String =
        formatTime(time, "yyyy-MM-dd HH:mm:ss")

    /**
     * A null time gives an empty string instead of a date. The default pattern applies only when
     * no pattern is passed, and formatProofTime always passes one.
     */
    private fun formatTime(time: Long?, pattern: String = "dd/MM HH:mm") =
        if (time != null) {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
        } else ""


}
