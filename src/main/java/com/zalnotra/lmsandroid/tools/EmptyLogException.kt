/*
 * Upload outcome reported when no log file path was found.
 */
package com.zalnotra.lmsandroid.tools

object EmptyLogException : UploadReportResult()
