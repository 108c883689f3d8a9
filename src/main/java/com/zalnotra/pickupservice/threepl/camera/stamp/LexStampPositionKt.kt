/*
 * Turns alignment choices into the top-left corner of a stamp inside a bitmap. LEFT and TOP offset
 * by the margin, RIGHT and BOTTOM subtract the stamp size and the margin, and CENTER ignores
 * margins.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.util.Pair

fun getCoordinates(
    vertical: LexStampPositionVertical,
    horizontal: LexStampPositionHorizontal = LexStampPositionHorizontal.LEFT,
    bitmapWidth: Float = 0f,
    bitmapHeight: Float,
    stampWidth: Float = 0f,
    stampHeight: Float,
    xMargin: Float = 0f,
    yMargin: Float = 0f
): Pair<Float, Float> {
    val x: Float = when (horizontal) {
        LexStampPositionHorizontal.LEFT -> xMargin
        LexStampPositionHorizontal.CENTER -> bitmapWidth / 2 - stampWidth / 2
        LexStampPositionHorizontal.RIGHT -> bitmapWidth - stampWidth - xMargin
        // CUSTOM falls back to centring, though the controller skips this function when either
        // axis is CUSTOM.
        LexStampPositionHorizontal.CUSTOM -> bitmapWidth / 2 - stampWidth / 2
    }
    val y: Float = when (vertical) {
        LexStampPositionVertical.TOP -> yMargin
        LexStampPositionVertical.CENTER -> bitmapHeight / 2 - stampHeight / 2
        LexStampPositionVertical.BOTTOM -> bitmapHeight - stampHeight - yMargin
        LexStampPositionVertical.CUSTOM -> bitmapHeight / 2 - stampHeight / 2
    }
    return Pair(x, y)
}
