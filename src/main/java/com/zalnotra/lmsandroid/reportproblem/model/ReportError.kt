/*
 * Models why a report failed, with each case carrying a fixed string code so that it can be stored
 * and rebuilt later; fromErrorCode maps a stored code back to its case.
 */
package com.zalnotra.lmsandroid.reportproblem.model

sealed class ReportError(val code: String) {
    object NoInternet: ReportError(NO_INTERNET)
    object NetworkUnstable: ReportError(NETWORK_UNSTABLE)
    object LogNotFound: ReportError(LOG_NOT_FOUND)
    class UpstreamError(val traceId: String?, val errorMessage: String?): ReportError(UPSTREAM_ERROR)

    companion object {
        private const val NO_INTERNET = "no-internet"
        private const val NETWORK_UNSTABLE = "network-unstable"
        private const val UPSTREAM_ERROR = "upstream-error"
        private const val LOG_NOT_FOUND = "log-not-found"

        /**
         * Only UpstreamError keeps traceId and the upstream message, and every other code drops
         * them. A null or unknown code, for example "timeout", throws IllegalStateException.
         */
        fun fromErrorCode(code: String?, traceId: String?, messageFromUpstream: String?): ReportError {
            return when (code) {
                NO_INTERNET -> NoInternet
                NETWORK_UNSTABLE -> NetworkUnstable
                UPSTREAM_ERROR -> UpstreamError(traceId, messageFromUpstream)
                LOG_NOT_FOUND-> LogNotFound
                else -> throw IllegalStateException("wrong error code provided for ReportError")
            }
        }
    }
}
