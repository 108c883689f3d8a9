/*
 * Immutable snapshot drawn by the manual search screen: a loading flag, the parcels found with
 * their statuses, and a pending event, null when there is none.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel

import androidx.compose.runtime.Stable
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus

@Stable
data class ManualSearchState(
    val isLoading: Boolean = false,
    val listParcelWithStatus: List<ParcelWithStatus> = emptyList(),
    val uiEvent: ManualSearchEvent? = null
)
