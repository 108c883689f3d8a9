package com.zalnotra.pickupservice.threepl.camera.stamp

import android.graphics.Bitmap

/**
 * The stamp result. It includes the stamped bitmap and its local path
 */
data class StampResult(
    val bitmap: Bitmap,
    val localPath: String
)
