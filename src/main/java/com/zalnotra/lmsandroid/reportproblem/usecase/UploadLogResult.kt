/*
 * Closed set of outcomes for a report-problem upload, so callers can branch exhaustively instead
 * of handling errors.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

import com.zalnotra.lmsandroid.reportproblem.aus.LazAusBizResult
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError

sealed class UploadLogResult {
    object NetworkException : UploadLogResult()
    /**
     * mtopError is null when the failure was not an MTopError.
     */
    data class MtopFailed(
        val mtopError: MTopError?,
        val throwable: Throwable
    ) : UploadLogResult()

    data class OssFailed(
        val throwable: Throwable
    ) : UploadLogResult()

    object OssTimeout : UploadLogResult()
    data class Success(
        val result: LazAusBizResult,
        val fileUrl: String
    ) : UploadLogResult()
}
