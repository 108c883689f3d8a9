/*
 * Wraps a click callback so that taps arriving too soon after the last accepted tap are dropped,
 * and adds a View helper that installs it with a 500 ms default.
 */
package com.zalnotra.lmsandroid.reportproblem.util

import android.os.SystemClock
import android.view.View

class DebounceClickListener(
    private val interval: Long,
    val click: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // The check is inclusive, so a tap exactly interval ms after the last accepted one is
        // still dropped. Rejected taps do not move lastClickTime.
        if (now - lastClickTime <= interval) return

        lastClickTime = now
        click(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 500L
    }
}

fun View.setOnDebounceClickListener(
    interval: Long = DebounceClickListener.MIN_CLICK_INTERVAL,
    click: (View) -> Unit
) = setOnClickListener(DebounceClickListener(interval, click))
