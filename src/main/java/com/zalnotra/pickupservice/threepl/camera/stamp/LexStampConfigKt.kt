/*
 * Builds default text and bitmap stamp configs from app resources, and decodes drawable resources
 * into bitmaps. Sizes are read from dimension resources, so margins and text size follow screen
 * density.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.zalnotra.pickupservice.threepl.camera.R

/**
 * Places the text at the bottom on a translucent white band. Horizontal alignment is not set here;
 * the text drawing path places text at xMargin whatever it is.
 */
fun Context.makeDefaultConfig(textStamp: String): LexStampConfig.TextStampConfig {
    val defaultPositionV = LexStampPositionVertical.BOTTOM
    val defaultText = textStamp
    val defaultTextSize = resources.getDimension(R.dimen.lex_text_size_14)
    val defaultColor =
        ContextCompat.getColor(this, R.color.camera_lex_scan_viewfinder_mask)
    val defaultBGColor = Color.WHITE
    // Paint alpha runs from 0 to 255, so 120 draws the band at roughly half opacity.
    val defaultBGAlpha = 120
    val defaultXMargin = resources.getDimension(R.dimen.lex_padding_8)
    val defaultYMargin = resources.getDimension(R.dimen.lex_padding_8)
    return LexStampConfig.TextStampConfig(
        textStampPositionVertical = defaultPositionV,
        textStamp = defaultText,
        textSize = defaultTextSize,
        textColor = defaultColor,
        textBackgroundColor = defaultBGColor,
        textBackgroundAlpha = defaultBGAlpha,
        textXMargin = defaultXMargin,
        textYMargin = defaultYMargin
    )
}

fun Context.makeDefaultConfig(bitmapStamp: Bitmap): LexStampConfig.BitmapStampConfig {
    // Both axes are CENTER, and the CENTER formulas in getCoordinates ignore margins, so these
    // margins only matter once a position is changed.
    val defaultPositionH = LexStampPositionHorizontal.CENTER
    val defaultPositionV = LexStampPositionVertical.CENTER
    val defaultXMargin = resources.getDimension(R.dimen.lex_padding_16)
    val defaultYMargin = resources.getDimension(R.dimen.lex_padding_16)
    return LexStampConfig.BitmapStampConfig(
        bitmapStamp = bitmapStamp,
        bitmapStampPositionVertical = defaultPositionV,
        bitmapStampPositionHorizontal = defaultPositionH,
        bitmapXMargin = defaultXMargin,
        bitmapYMargin = defaultYMargin
    )
}

/**
 * Returns null when the resource cannot be decoded as an image, and a DrawableStamp then fails.
 */
fun Context.createBitmap(drawable: Int): Bitmap? =
    BitmapFactory.decodeResource(resources, drawable)
