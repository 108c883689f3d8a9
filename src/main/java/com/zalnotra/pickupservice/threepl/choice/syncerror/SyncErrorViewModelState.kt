/*
 * View model state holding the filtered event list; it starts empty and copies its list straight
 * into the UI state.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import com.zalnotra.pickupservice.threepl.core.data.model.event.Event

data class SyncErrorViewModelState(
    val events: List<Event>
) {
    companion object {
        val empty = SyncErrorViewModelState(emptyList())
    }

    fun toUiState(): SyncErrorUiState {
        return SyncErrorUiState(events)
    }

}
