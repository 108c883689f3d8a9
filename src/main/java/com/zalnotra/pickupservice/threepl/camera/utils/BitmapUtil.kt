/*
 * Bitmap helpers that rotate or flip a decoded bitmap to match its file's EXIF orientation, and
 * that decode a byte array at a reduced power-of-two sample size. decodeSampledBitmap decodes
 * twice. The first pass only fills outWidth and outHeight, calculateInSampleSize then turns those
 * into a factor, and the second pass does the real decode.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import androidx.camera.core.impl.utils.TransformUtils
import java.io.IOException

object BitmapUtil {
    private const val TAG = "BitmapUtil"

    fun correctOrientation(bmp: Bitmap, imageUrl: String): Bitmap {
        val orientation = try {
            val ei = ExifInterface(imageUrl)
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        } catch (e: IOException) {
            Log.e(TAG, "correctOrientation", e)
            -1
        }
        val matrix = TransformUtils.getExifTransform(orientation, bmp.width, bmp.height)

        // Filtering is on, so pixels are smoothed whenever the matrix rotates or scales.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    }

    fun decodeSampledBitmap(data: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(data, 0, data.size, options)

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        Log.i(TAG, "inSampleSize: ${options.inSampleSize}")
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // Example: 4000x3000 with a 1000x750 request has halves 2000x1500; at factor 1 and 2 both
        // halves still reach the request, but at 4 they give 500 and 375, so the loop ends with 4
        // and a 1000x750 decode.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
