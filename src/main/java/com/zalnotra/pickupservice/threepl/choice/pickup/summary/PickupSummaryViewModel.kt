/*
 * Drives the pickup summary screen: it loads the parcels picked at a stop, collects proof photo
 * URLs and a reason, and submits the stop as complete. Every change goes through the private state
 * flow, which is mapped into the exposed uiState. Adding a photo starts a background upload and
 * records the URL at the same time. A successful submit then checks for a last stop and a
 * warehouse. Failures are caught and turned into state flags rather than thrown.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PickupSummaryViewModel @Inject constructor(
    private val loadPickedParcels: LoadPickedParcelsUseCase,
    private val completeStopUseCase: CompleteStopUseCase,
    private val checkLastStopUseCase: CheckLastStopUseCase,
    private val checkWarehouseUseCase: CheckWarehouseUseCase,
    private val oss: OssHelper,
) : ViewModel() {

    private val state = MutableStateFlow(PickupSummaryViewModelState.empty)

    /**
     * Eager sharing starts collecting when the view model is built, and the seed is the mapped
     * empty state, so uiState.value is readable right away, as submit does.
     */
    val uiState: StateFlow<PickupSummaryUiState> = state.map {
        it.toUiState()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, state.value.toUiState())

    fun loadPickedParcels(stopId: String) {
        viewModelScope.launch {
            state.updateState { copy(loading = true) }
            // Loading is cleared on both paths. Parcels are replaced only on success, and on
            // failure the error is kept in state.
            runCatching { loadPickedParcels.execute(stopId) }
                .onSuccess { parcels ->
                    state.updateState { copy(loading = false, parcels = parcels) }
                }
                .onFailure { error ->
                    state.updateState { copy(loading = false, error = error) }
                }
        }
    }

    fun addPhoto(url: String) {
        // The upload runs in its own coroutine and its failures are swallowed, so the URL stays in
        // proofs whether or not the upload succeeds.
        enqueue(url)
        state.updateState { copy(proofs = proofs.toMutableList().also { it.add(url) }) }
    }

    fun removePhoto(url: String) {
        // Only the first matching URL is removed, and any upload already started for it keeps
        // running.
        state.updateState { copy(proofs = proofs.toMutableList().also { it.remove(url) }) }
    }

    fun submit(stopId: String) {
        state.updateState { copy(loading = true) }
        viewModelScope.launch {
            runCatching {
                completeStopUseCase.execute(
                    stopId,
                    uiState.value.reason?.code ?: "",
                    uiState.value.proofs,
                    System.currentTimeMillis()
                )
            }
                .onSuccess {
                    handleSubmitSuccessful()
                }
                .onFailure { error ->
                    state.updateState {
                        // A failed submit leaves checked false and does not record the error.
                        copy(loading = false, checked = false)
                    }
                }
        }
    }

    private fun handleSubmitSuccessful() {
        viewModelScope.launch {
            state.updateState { copy(loading = true) }
            runCatching {
                // The warehouse is queried only when this is the last stop. For example, a last
                // stop with two warehouses returned gives hasWarehouse true, while a stop that is
                // not last gives false without a second call.
                if (!checkLastStopUseCase.execute()) {
                    false
                } else {
                    checkWarehouseUseCase.execute().isNotEmpty()
                }
            }
                .onSuccess { hasWarehouse ->
                    state.updateState {
                        copy(loading = false, checked = true, hasWarehouse = hasWarehouse)
                    }
                }
                .onFailure { error ->
                    state.updateState {
                        // On a failed check, checked still becomes true, with hasWarehouse false.
                        copy(loading = false, checked = true, hasWarehouse = false)
                    }
                }

        }
    }

    fun updateReason(reason: Reason) {
        state.updateState { copy(reason = reason) }
    }

    private fun enqueue(path: String) {
        viewModelScope.launch {
            runCatching {
                // The upload result is ignored.
                oss.upload(
                    path,
                    "logistics-firstmile",
                    "pickup-proof"
                )
            }
        }
    }

}
