package com.zalnotra.pickupservice.threepl.camera.capture

import com.zalnotra.pickupservice.threepl.camera.utils.formatWatermarkTime

/**
 * Builds a stamp pattern with two %f geocode placeholders and a time fixed when this is called.
 */
fun getDefaultStampPattern(): String {
    val timeStamp = System.currentTimeMillis().formatWatermarkTime()
    val time = String.format("Time: %s", timeStamp)
    return "Geocode: [%f, %f]\n$time"
}
