/*
 * Pairs a runsheet with the details of its completed and skipped stops.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class RunsheetWithStopDetails(
    val runsheet: Runsheet,
    val completedStops: List<StopDetails>,
    val skippedStops: List<StopDetails>
)
