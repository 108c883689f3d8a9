/*
 * Screen state, where proofs and maxSlot feed the photo proof card's slots.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

data class WarehouseProofUiState(
    val isLoading: Boolean,
    val isFinishedEnabled: Boolean,
    val proofs: List<String>,
    val maxSlot: Int,
    val isSuccess: Boolean,
)
