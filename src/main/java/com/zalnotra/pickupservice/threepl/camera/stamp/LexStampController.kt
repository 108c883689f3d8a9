/*
 * Contract for stamping an image asynchronously and for saving a bitmap to a file path.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.graphics.Bitmap

import io.reactivex.Single

interface LexStampController {
    fun addStamp(stamp: LexStamp): Single<StampResult>
    fun save(bitmap: Bitmap): String
}
