/*
 * Immutable holder of loading, count, enablement, proof, slot, popup, completion, reason and
 * runsheet values.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason

/**
 * Only reason may be null, and generated equality compares every field.
 */
data class PickupSummaryUiState(
    val isLoading: Boolean,
    val collectedCount: Int,
    val isOkEnabled: Boolean,
    val proofs: List<String>,
    val maxSlot: Int,
    val isWarehousePopup: Boolean,
    val isCompleted: Boolean,
    val reason: Reason?,
    val runsheetId: String,
)
