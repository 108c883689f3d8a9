/*
 * Draws a text or bitmap stamp onto a copy of a base image and writes the result to app storage.
 * addStamp calls addStampSync, which copies the base onto a fresh canvas and dispatches on the
 * config type to addTextToBitmap or addBitmapToBitmap. Both resolve preset positions through
 * getCoordinates and may rotate the canvas before drawing. The result is saved and emitted
 * together with its path. Each stamp gets its own canvas, so rotations and translations do not
 * carry over between calls.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.Log

import com.zalnotra.pickupservice.threepl.camera.utils.ImageUtils

import io.reactivex.Single

class LexStampControllerImpl(val context: Context) : LexStampController {

    /**
     * Runs on whichever thread subscribes, since no scheduler is set here. A failed save still
     * succeeds, with an empty path.
     */
    override fun addStamp(stamp: LexStamp): Single<StampResult> = Single.create { emitter ->
        val newBitmap = addStampSync(stamp)
        if (newBitmap == null) {
            emitter.onError(Exception("Fail to generate stamp"))
            return@create
        }
        val savedPath = save(newBitmap)
        Log.i(TAG, "Saved at: $savedPath")
        emitter.onSuccess(StampResult(newBitmap, savedPath))
    }

    /**
     * Writes under filesDir/Lex/Stamp/ as IMG_STAMP_<millis>.jpg, and returns an empty string when
     * ImageUtils yields null.
     */
    override fun save(bitmap: Bitmap): String {
        val directory = context.filesDir.path + STAMP_PATH_PATTERN
        val filename =
            STAMP_IMAGE_PREFIX + "_" + System.currentTimeMillis() + "." + STAMP_IMAGE_TYPE
        return ImageUtils.saveBitmap(directory, filename, bitmap) ?: ""
    }

    private fun addStampSync(stamp: LexStamp): Bitmap? {
        // init data
        val baseBitmap = stamp.getBaseBitmap(context) ?: return null
        val baseBitmapWidth = baseBitmap.width
        val baseBitmapHeight = baseBitmap.height
        // Uses the same size and config as the base, so a stamp drawn at base coordinates lines up
        // pixel for pixel.
        val newBitmap = Bitmap.createBitmap(
            baseBitmapWidth,
            baseBitmapHeight,
            baseBitmap.config!!
        )
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(baseBitmap, 0f, 0f, null)

        // draw image
        val stampConfig = stamp.stampConfig
        when (stampConfig) {
            is LexStampConfig.TextStampConfig -> {
                addTextToBitmap(stampConfig, canvas, baseBitmapWidth, baseBitmapHeight)
            }
            is LexStampConfig.BitmapStampConfig -> {
                addBitmapToBitmap(stampConfig, canvas, baseBitmapWidth, baseBitmapHeight)
            }
        }
        return newBitmap
    }

    // The text is only limited in the horizontal dimension
    private fun addTextToBitmap(
        config: LexStampConfig.TextStampConfig,
        canvas: Canvas,
        baseBitmapWidth: Int,
        baseBitmapHeight: Int
    ) {
        val textPaint = config.createPaint(context)
        val yMargin = config.yMargin
        // These configured values are used as they are only when an alignment is CUSTOM; otherwise
        // getCoordinates replaces them.
        var textX = config.positionX
        var textY = config.positionY

        // get measurement
        val textWidth = baseBitmapWidth - textX - 2 * config.xMargin
        val textStaticLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                config.textStamp, 0, config.textStamp.length,
                textPaint,
                textWidth.toInt()
            ).setLineSpacing(0f, 1.2f)
                .build()
        } else {
            StaticLayout(
                config.textStamp, 0, config.textStamp.length,
                textPaint,
                textWidth.toInt(),
                Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false
            )
        }
        val textHeight = textStaticLayout.height

        // get positioning
        if (config.stampPositionVertical != LexStampPositionVertical.CUSTOM
            && config.stampPositionHorizontal != LexStampPositionHorizontal.CUSTOM
        ) {
            // Only the vertical alignment is passed, so horizontal defaults to LEFT and x becomes
            // xMargin. For example, BOTTOM with height 1000, text height 60 and yMargin 8 gives y
            // = 932.
            getCoordinates(
                config.stampPositionVertical,
                bitmapHeight = baseBitmapHeight.toFloat(),
                stampHeight = textHeight.toFloat(),
                xMargin = config.xMargin,
                yMargin = config.yMargin
            ).let {
                textX = it.first
                textY = it.second
            }
        }

        // draw text
        if (config.rotation != 0f) {
            // The pivot is the centre of the text box. The rotation happens before the background
            // is drawn, so the band rotates with the text.
            canvas.rotate(
                config.rotation,
                textX + textStaticLayout.width / 2,
                textY + textStaticLayout.height / 2
            )
        }

        // draw the text background
        if (config.textBackgroundColor != 0) {
            val textBGPaint = Paint()
            textBGPaint.color = config.textBackgroundColor
            textBGPaint.alpha = config.textBackgroundAlpha
            val bgRectLeft = 0f
            val bgRectTop = textY - yMargin
            val bgRectRight = baseBitmapWidth.toFloat()
            // The band spans the full bitmap width and reaches yMargin above and below the text;
            // the shadow offset and the font descent extend it further down.
            val bgRectBottom =
                textY + textHeight + config.textShadowYOffset + textPaint.fontMetrics.descent + yMargin
            canvas.drawRect(
                bgRectLeft,
                bgRectTop,
                bgRectRight,
                bgRectBottom,
                textBGPaint
            )
        }
        // The translate comes after the background because StaticLayout draws from the origin,
        // while the band was drawn in absolute coordinates.
        canvas.translate(textX, textY)
        textStaticLayout.draw(canvas)
    }

    private fun addBitmapToBitmap(
        config: LexStampConfig.BitmapStampConfig,
        canvas: Canvas,
        baseBitmapWidth: Int,
        baseBitmapHeight: Int
    ) {
        val paint = config.createPaint(context)
        // The same CUSTOM rule as for text: these values are kept only when an alignment is
        // CUSTOM.
        var bitmapX = config.positionX
        var bitmapY = config.positionY

        // get positioning
        if (config.stampPositionVertical != LexStampPositionVertical.CUSTOM
            && config.stampPositionHorizontal != LexStampPositionHorizontal.CUSTOM
        ) {
            // For example, RIGHT and BOTTOM on a 1080x1920 base with a 200x100 stamp and margins
            // of 16 give x = 864 and y = 1804.
            getCoordinates(
                config.stampPositionVertical,
                config.stampPositionHorizontal,
                baseBitmapWidth.toFloat(),
                baseBitmapHeight.toFloat(),
                config.bitmapStamp.width.toFloat(),
                config.bitmapStamp.height.toFloat(),
                config.xMargin,
                config.yMargin
            ).let {
                bitmapX = it.first
                bitmapY = it.second
            }
        }

        // draw bitmap
        if (config.rotation != 0f) {
            // The pivot is the centre of the stamp, so the stamp turns in place.
            canvas.rotate(
                config.rotation,
                bitmapX + config.bitmapStamp.width / 2,
                bitmapY + config.bitmapStamp.height / 2
            )
        }
        canvas.drawBitmap(config.bitmapStamp, bitmapX, bitmapY, paint)
    }

    companion object {
        const val TAG = "LexStampController"
    }
}
