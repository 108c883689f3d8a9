/*
 * Pairs completed and skipped stop lists; both derived properties are recomputed on every read.
 */
package com.zalnotra.pickupservice.threepl.choice.home.model

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

data class SyncError(
    val completedStops: List<Stop>,
    val skippedStops: List<Stop>
) {
    val hasError: Boolean
        get() {
            return completedStops.isNotEmpty() || skippedStops.isNotEmpty()
        }
    val stops: List<Stop>
        get() {
            // Completed stops come first, so a stopId found in both lists keeps its completed
            // entry only.
            return  (completedStops + skippedStops).distinctBy { it.stopId }
        }
}
