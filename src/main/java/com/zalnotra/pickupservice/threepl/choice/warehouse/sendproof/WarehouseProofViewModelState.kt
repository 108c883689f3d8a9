/*
 * Holds the raw proof-screen state and derives the UI state from it. Finishing is enabled once one
 * proof exists, slots are capped at three, and a null isSuccess shows as false.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

data class WarehouseProofViewModelState(
    val isLoading: Boolean,
    val proofs: List<String>,
    val isSuccess: Boolean?,
) {
    fun toUiState() = WarehouseProofUiState(
        isLoading = isLoading,
        isFinishedEnabled = proofs.isNotEmpty(),
        proofs = proofs,
        maxSlot = WAREHOUSE_PROOFS,
        isSuccess = isSuccess == true,
    )

    companion object {
        private const val WAREHOUSE_PROOFS = 3
        val empty = WarehouseProofViewModelState(false, emptyList(), null)
    }
}
