/*
 * Turns a ReportState into what the UI shows: its title, icon, background colour and message, plus
 * whether the report is still running. Created and Generated are treated alike throughout, as in
 * progress. Failed takes its message from the ReportError it holds. Each function that takes a
 * Context uses it only to look up string, drawable or colour resources.
 */
package com.zalnotra.lmsandroid.reportproblem.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zalnotra.lmsandroid.reportproblem.R

/**
 * The when is exhaustive over the sealed class, so adding a new state fails to compile here until
 * that state gets a title.
 */
fun ReportState.getTitle(context: Context): String =
        when(this) {
            is ReportState.Created -> context.getString(R.string.report_in_progress)
            is ReportState.Failed -> context.getString(R.string.report_failed)
            is ReportState.Generated -> context.getString(R.string.report_in_progress)
            is ReportState.Successful -> context.getString(R.string.report_successful)
        }

val ReportState.isRunning: Boolean
    get() =
        when(this) {
            is ReportState.Created -> true
            is ReportState.Failed -> false
            is ReportState.Generated -> true
            is ReportState.Successful -> false
        }

/**
 * The else branch covers Created and Generated, so a newly added state would get the info icon
 * without any compile error.
 */
fun ReportState.getIcon(context: Context): Drawable? =
    when(this) {
        is ReportState.Failed -> ContextCompat.getDrawable(context, R.drawable.ic_core_error)
        is ReportState.Successful -> ContextCompat.getDrawable(context, R.drawable.ic_green_success)
        else -> ContextCompat.getDrawable(context, R.drawable.ic_info)
    }

@ColorInt
fun ReportState.getColor(context: Context): Int =
    when(this) {
        is ReportState.Failed -> ContextCompat.getColor(context, R.color.background_red)
        is ReportState.Successful -> ContextCompat.getColor(context, R.color.background_green)
        else -> ContextCompat.getColor(context, R.color.background_blue)
    }

/**
 * A failed state shows text specific to its error, not a generic failure line. For example,
 * Failed(NoInternet) shows the no-internet-connection string.
 */
fun ReportState.getMessage(context: Context): String =
    when(this) {
        is ReportState.Failed -> reportError.getErrorMessage(context)
        is ReportState.Created, is ReportState.Generated -> context.getString(R.string.report_in_progress_messsage)
        is ReportState.Successful -> context.getString(R.string.report_upload_successfull_message)
    }

/**
 * The traceId and message of an UpstreamError are not shown here, so every upstream failure
 * produces the same upload-failed text.
 */
fun ReportError.getErrorMessage(context: Context) : String {
    return when(this) {
        is ReportError.LogNotFound -> context.getString(R.string.error_nothing_to_report)
        is ReportError.NetworkUnstable -> context.getString(R.string.error_no_stable_internet_connection)
        is ReportError.NoInternet -> context.getString(R.string.error_no_internet_connection)
        is ReportError.UpstreamError -> context.getString(R.string.error_upload_process_is_failed)
    }
}
