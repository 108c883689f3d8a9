/*
 * Describes how a stamp is placed on and drawn over an image. The sealed base class holds the
 * placement settings shared by both kinds of stamp: vertical and horizontal anchor, alpha,
 * rotation, position and margins. Each subclass passes its own private constructor values up into
 * these mutable base fields, so later changes go through the base properties. Callers then get the
 * styling for drawing from createPaint.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint

/**
 * All fields are vars, so placement can be adjusted after construction; alpha is only applied when
 * it lies in 0..255.
 */
sealed class LexStampConfig(
    var stampPositionVertical: LexStampPositionVertical = LexStampPositionVertical.CUSTOM,
    var stampPositionHorizontal: LexStampPositionHorizontal = LexStampPositionHorizontal.CUSTOM,
    var alpha: Int = 255,
    var rotation: Float = 0f,
    var positionX: Float = 0f,
    var positionY: Float = 0f,
    var xMargin: Float = 0f,
    var yMargin: Float = 0f
) {
    /**
     * Context is taken so the text variant can load a typeface from the app assets.
     */
    abstract fun createPaint(context: Context): Paint

    /**
     * Text stamps always anchor LEFT horizontally, because no horizontal parameter is accepted.
     */
    data class TextStampConfig(
        var textColor: Int = Color.WHITE,
        var textBackgroundColor: Int = Color.TRANSPARENT,
        var textBackgroundAlpha: Int = 120,
        var textSize: Float,
        var typeFacePath: String? = null,
        var textShader: Shader? = null,
        var textShadowBlurRadius: Float = 0f,
        var textShadowXOffset: Float = 0f,
        var textShadowYOffset: Float = 0f,
        var textShadowColor: Int = Color.TRANSPARENT,
        var textStamp: String,
        private val textStampPositionVertical: LexStampPositionVertical = LexStampPositionVertical.CUSTOM,
        private val textAlpha: Int = 255,
        private val textRotation: Float = 0f,
        private val textPositionX: Float = 0f,
        private val textPositionY: Float = 0f,
        private val textXMargin: Float = 0f,
        private val textYMargin: Float = 0f
    ) : LexStampConfig(
        stampPositionVertical = textStampPositionVertical,
        stampPositionHorizontal = LexStampPositionHorizontal.LEFT,
        alpha = textAlpha,
        rotation = textRotation,
        positionX = textPositionX,
        positionY = textPositionY,
        xMargin = textXMargin,
        yMargin = textYMargin
    ) {
        /**
         * The return type narrows the abstract Paint to TextPaint, so text callers need no cast.
         */
        override fun createPaint(context: Context): TextPaint = TextPaint().apply {
            isAntiAlias = true
            isUnderlineText = false
            // The qualifier reads the config's size rather than the paint's own textSize, which
            // would assign the property to itself.
            textSize = this@TextStampConfig.textSize
            color = textColor
            // Setting color also sets the alpha channel, so this override must come after it; an
            // out-of-range value such as 300 keeps the color's own alpha.
            if (this@TextStampConfig.alpha in 0..255)
                this.alpha = this@TextStampConfig.alpha
            // A new Typeface is loaded from assets on every call.
            typeFacePath?.let { path ->
                typeface = Typeface.createFromAsset(context.assets, path)
            }
            textShader?.let {
                shader = it
            }
            // Only add a shadow layer when some shadow parameter is set
            if (textShadowXOffset != 0f || textShadowYOffset != 0f || textShadowBlurRadius != 0f) {
                // With the default transparent shadow color, setting only an offset such as 2f
                // still adds an invisible shadow.
                setShadowLayer(textShadowBlurRadius, textShadowXOffset, textShadowYOffset, textShadowColor)
            }
        }
    }

    data class BitmapStampConfig(
        var bitmapStamp: Bitmap,
        private val bitmapStampPositionVertical: LexStampPositionVertical = LexStampPositionVertical.CUSTOM,
        private val bitmapStampPositionHorizontal: LexStampPositionHorizontal = LexStampPositionHorizontal.CUSTOM,
        private val bitmapAlpha: Int = 255,
        private val bitmapRotation: Float = 0f,
        private val bitmapPositionX: Float = 0f,
        private val bitmapPositionY: Float = 0f,
        private val bitmapXMargin: Float = 0f,
        private val bitmapYMargin: Float = 0f
    ) : LexStampConfig(
        stampPositionVertical = bitmapStampPositionVertical,
        stampPositionHorizontal = bitmapStampPositionHorizontal,
        alpha = bitmapAlpha,
        rotation = bitmapRotation,
        positionX = bitmapPositionX,
        positionY = bitmapPositionY,
        xMargin = bitmapXMargin,
        yMargin = bitmapYMargin
    ) {
        /**
         * A plain Paint is enough here, since only antialiasing and alpha affect how the bitmap is
         * drawn.
         */
        override fun createPaint(context: Context) = Paint().apply {
            isAntiAlias = true
            isUnderlineText = false
            // When this is out of range, the new Paint keeps its default opaque alpha.
            if (this@BitmapStampConfig.alpha in 0..255)
                this.alpha = this@BitmapStampConfig.alpha
        }
    }
}
