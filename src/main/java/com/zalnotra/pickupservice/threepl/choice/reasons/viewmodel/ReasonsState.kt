/*
 * Immutable screen snapshot of loaded reasons, the selected reason, proof strings and a pending
 * ReasonsEvent; the defaults give an empty, non-loading state.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason

data class ReasonsState(
    val isLoading: Boolean = false,
    val reasons: List<Reason> = listOf(),
    val selectedReason: Reason? = null,
    val photoRequired: Boolean = false,
    val proofs: List<String> = listOf(),
    val maxSlot: Int = MAX_SLOT,
    val uiEvent: ReasonsEvent? = null
) {
    companion object {
        /**
         * Used for maxSlot when a caller passes no value.
         */
        private const val MAX_SLOT = 5
    }
}
