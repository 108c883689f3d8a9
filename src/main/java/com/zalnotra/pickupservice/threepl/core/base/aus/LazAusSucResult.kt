/*
 * Holds a successful upload's parsed business result, file URL and raw result map.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

data class LazAusSucResult(
        val bizResult: LazAusBizResult,
        val fileUrl: String,
        val result: Map<String, String>
)
