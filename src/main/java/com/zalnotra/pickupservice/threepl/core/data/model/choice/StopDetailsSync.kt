/*
 * Arrive, complete and skip sync state of a stop; times default to -1L, offline ids empty.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class StopDetailsSync(
    val arrivedTime: Long = -1L,
    val arrivedOfflineId: String = "",
    val completedTime: Long = -1L,
    val completedOfflineId: String = "",
    val skippedTime: Long = -1L,
    val skippedOfflineId: String = "",
)
