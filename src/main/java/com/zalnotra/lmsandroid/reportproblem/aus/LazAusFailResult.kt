/*
 * Copies an uploader TaskError's code, subcode and info, any of which may be null.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

data class LazAusFailResult(
    var code: String?,
    var subcode: String?,
    var info: String?
)
