/*
 * Receives the single result value of a LogUploader.upload call.
 */
package com.zalnotra.lmsandroid.tools

interface LogUploadCallback {
    fun complete(result: UploadReportResult)
}
