/*
 * Loads sync events for the given ids, keeps only those in Waiting status sorted newest first, and
 * publishes them. Updates go into an internal mutable state, which is mapped into a read-only UI
 * stream.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SyncErrorViewModel @Inject constructor(
    private val getSyncEventUseCase: GetSyncEventUseCase
) : ViewModel() {

    internal val state = MutableStateFlow(SyncErrorViewModelState.empty)

    /**
     * Started eagerly in viewModelScope, so uiState holds a value before anyone collects it; that
     * first value comes from the empty state.
     */
    val uiState: StateFlow<SyncErrorUiState> = state.map { it.toUiState() }
        .stateIn(
            viewModelScope, started = SharingStarted.Eagerly, initialValue = state.value.toUiState())

    private fun load(offlineIds: List<String>) {
        viewModelScope.launch {
            // Each emission replaces the whole event list rather than appending to it.
            getSyncEventUseCase.execute(offlineIds).collect {
                state.update { sta ->
                    // Keep only events still waiting, newest first
                    sta.copy(
                        events = it.filter { event ->
                            event.status == EventStatus.Waiting
                        }.sortedByDescending { event ->
                            event.time
                        }
                    )
                }
            }
        }
    }

    fun loadData(arrivedId: String, completeId: String, skipId: String) {
        // Blank ids are dropped, for example arrived "a", complete "", skip " " gives listOf("a").
        load(listOf(completeId, skipId, arrivedId).filter { it.isNotBlank() })
    }

}
