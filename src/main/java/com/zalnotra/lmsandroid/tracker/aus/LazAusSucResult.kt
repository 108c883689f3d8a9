/*
 * Bundles an upload's business result, file URL and string result map.
 */
package com.zalnotra.lmsandroid.tracker.aus

data class LazAusSucResult(
    val bizResult: LazAusBizResult,
    val fileUrl: String,
    val result: Map<String, String>
)
