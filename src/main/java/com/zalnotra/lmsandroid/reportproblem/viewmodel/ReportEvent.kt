/*
 * Events the view model posts: upload-limit warnings and error messages.
 */
package com.zalnotra.lmsandroid.reportproblem.viewmodel

sealed class ReportEvent {
    data class WarningExceedMaximumItemsToUpload(val maxItems: Int) : ReportEvent()
    data class Error(val message: String) : ReportEvent()
}
