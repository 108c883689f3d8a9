/*
 * Draws a horizontal scan line across the view and moves it down 10 px each step, wrapping back to
 * the top. Each onDraw posts refreshRunnable, which moves the line and invalidates, which triggers
 * the next onDraw. Drawing and moving therefore keep each other going with no timer.
 */
package com.zalnotra.xiniao

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnotra.zxing.client.android.R

class ScannerIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 1)

    private val indicatorPaint: Paint = Paint()

    private var mHeight = 0f
    private var mWidth = 0f
    private var indicatorY = 0f

    // Moves the scan line down and wraps it back to the top
    private val refreshRunnable = Runnable {
        indicatorY += 10f
        // With a height of 100 the line steps 0, 10, … 100 and is drawn once at the bottom edge;
        // at 110 it resets to 0.
        if (indicatorY > mHeight) {
            indicatorY = 0f
        }
        invalidate()
    }

    init {
        init()
    }

    private fun init() {
        with(indicatorPaint) {
            color = ContextCompat.getColor(context, R.color.xiniao_indicator_color)
            strokeWidth = 3f
            isAntiAlias = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(0f, indicatorY, mWidth, indicatorY, indicatorPaint)
        // The handler is null while the view is detached, so no step is posted and the loop stops.
        handler?.post(refreshRunnable)
    }

}
