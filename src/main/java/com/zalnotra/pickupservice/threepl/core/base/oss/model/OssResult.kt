/*
 * Caller-facing pair of a local file path and its OSS object key.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.model

data class OssResult(
    val filePath: String,
    val ossObjectKey: String
)
