/*
 * Storage location of an uploaded file, parsed from the uploader's result.
 */
package com.zalnotra.lmsandroid.tracker.aus

data class LazAusBizResult(
    val ossBucketName: String,
    val ossEndpoint: String,
    val ossObjectKey: String
)
