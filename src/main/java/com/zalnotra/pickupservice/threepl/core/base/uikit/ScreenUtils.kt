/*
 * Converts dp to whole pixels using the display density, rounding to the nearest pixel: 3dp at
 * density 1.5 gives 4.5, plus 0.5 is 5, so the result is 5.
 */
package com.zalnotra.pickupservice.threepl.core.base.uikit

import android.content.Context

object ScreenUtils {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
