/*
 * Format strings for watermark lines: two %f coordinates, or one time string.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

object Constants {
    const val WATERMARK_GEOCODE_PATTERN = "Geocode: [%f, %f]"
    const val WATERMARK_TIME_PATTERN = "Time: %s"
}
