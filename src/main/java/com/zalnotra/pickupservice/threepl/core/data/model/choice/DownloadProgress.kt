/*
 * Pair of download counts: items downloaded so far and the total.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class DownloadProgress(
    val downloaded: Int,
    val total: Int
)
