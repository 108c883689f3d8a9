/*
 * Pairs a base image with the config of the stamp to draw on it. Each subtype supplies the base
 * bitmap in its own way, and a null bitmap makes the controller fail the stamp.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.content.Context
import android.graphics.Bitmap

sealed class LexStamp(val stampConfig: LexStampConfig) {
    abstract fun getBaseBitmap(context: Context): Bitmap?

    data class BitmapStamp(
        val baseBitmap: Bitmap?,
        private val stamp: LexStampConfig
    ) : LexStamp(stamp) {
        override fun getBaseBitmap(context: Context): Bitmap? {
            return baseBitmap
        }
    }

    data class DrawableStamp(
        val drawable: Int,
        private val stamp: LexStampConfig
    ) : LexStamp(stamp) {
        override fun getBaseBitmap(context: Context): Bitmap? {
            // Decodes the resource again on every call.
            return context.createBitmap(drawable)
        }
    }
}
