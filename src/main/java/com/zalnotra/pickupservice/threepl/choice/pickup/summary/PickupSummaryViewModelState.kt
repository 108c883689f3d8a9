/*
 * Holds the pickup summary's raw state and maps it to a PickupSummaryUiState for display.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason

/**
 * collectedCount is the number of parcels, and OK needs at least one proof while not loading. For
 * example, checked true with hasWarehouse false gives isCompleted true and isWarehousePopup false.
 * While unchecked, both flags are false.
 */
data class PickupSummaryViewModelState(
    val loading: Boolean = false,
    val parcels: List<String> = emptyList(),
    val error: Throwable? = null,
    val proofs: List<String> = emptyList(),
    val checked: Boolean = false,
    val hasWarehouse: Boolean = false,
    val reason: Reason? = null
) {
    // After a submit is checked: the warehouse popup when a warehouse waits, else straight home.
    fun toUiState() = PickupSummaryUiState(
        isLoading = loading,
        collectedCount = parcels.size,
        isOkEnabled = proofs.isNotEmpty() && !loading,
        proofs = proofs,
        maxSlot = MAX_SLOT,
        isWarehousePopup = checked && hasWarehouse,
        isCompleted = checked && !hasWarehouse,
        reason = reason,
        runsheetId = ""
    )

    companion object {
        private const val MAX_SLOT = 3
        // A shared instance with every default value, usable as a starting state.
        val empty = PickupSummaryViewModelState()
    }
}
