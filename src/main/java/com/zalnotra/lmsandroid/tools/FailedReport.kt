/*
 * Upload outcome reported when the log upload listener gets an error.
 */
package com.zalnotra.lmsandroid.tools

object FailedReport : UploadReportResult()
