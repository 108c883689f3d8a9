/*
 * Holds a runsheet's status and its stops, split by outcome.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class Runsheet(
    val id: String,
    val status: RunsheetStatus,
    val updatedAt: Long?,
    val stopsRemaining: List<Stop>,
    val stopsPickup: List<Stop>,
    val stopsSkip: List<Stop>
) {
    /**
     * Pickup stops come first, then skipped ones; the list is built once at construction.
     */
    val stopsCompleted = stopsPickup + stopsSkip
}
