/*
 * Shows a full-width popup reporting a report's status, with a title, a time line, a background
 * color, an optional icon and a "view detail" link that runs `onDetail`. The popup is placed below
 * the action bar plus a 24dp margin and is shown on a later pass of the root view's message queue.
 * It is returned at once so the caller can dismiss it.
 */
@file:JvmName("ReportLogReceiverKt")

package com.zalnotra.lmsandroid.reportproblem.worker

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalnotra.lmsandroid.reportproblem.databinding.LayoutReportProblemPopupBinding

fun Activity.showReportPopup(
    title: String,
    message: String,
    backgroundColor: Int,
    leadingIcon: Drawable?,
    onDetail: () -> Unit
): PopupWindow {
    val binding = LayoutReportProblemPopupBinding.inflate(LayoutInflater.from(this))
    binding.tvTitle.text = title
    binding.tvTime.text = message

    binding.mainView.setBackgroundColor(backgroundColor)
    // Without an icon, the image view keeps the visibility set in the layout.
    if (leadingIcon != null) {
        binding.ivStatus.setImageDrawable(leadingIcon)
        binding.ivStatus.visibility = View.VISIBLE
    }
    binding.tvViewDetail.setOnClickListener { onDetail.invoke() }

    val content = binding.root
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    // The last argument makes the popup focusable, so it takes input focus while shown.
    val popupWindow = PopupWindow(content, width, height, true)

    val typedValue = TypedValue()
    var actionBarHeight = 0
    // If the theme defines no action bar size, the offset is the margin alone. Example: density
    // 2.0 gives a 48px margin, and with a 112px action bar the popup's top sits at y = 160.
    if (this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    }
    val density = resources.displayMetrics.density
    val topMargin = (24 * density).toInt()

    val rootView = window.decorView.rootView
    // Posting waits until the root view has been laid out and attached, which `showAtLocation`
    // needs to get a window token.
    rootView.post {
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, actionBarHeight + topMargin)
    }
    return popupWindow
}
