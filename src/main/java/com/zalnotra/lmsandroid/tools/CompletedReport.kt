/*
 * Upload outcome reported when the log file upload succeeds.
 */
package com.zalnotra.lmsandroid.tools

object CompletedReport : UploadReportResult()
