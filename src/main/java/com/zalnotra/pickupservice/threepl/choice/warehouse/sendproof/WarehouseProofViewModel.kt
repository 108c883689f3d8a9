/*
 * Keeps the list of proof photo URLs for a warehouse arrival, starts an upload for each photo as
 * it is added, and submits the list. All changes go through one MutableStateFlow, and uiState is
 * mapped from it by toUiState. submit first runs the warehouse check and then runs arrival with
 * the order code from that check.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class WarehouseProofViewModel @Inject constructor(
    private val ossHelper: OssHelper,
    private val arriveWarehouseUseCase: ArriveWarehouseUseCase,
    private val checkWarehouseUseCase: CheckWarehouseUseCase,
) : ViewModel() {
    private val state = MutableStateFlow(WarehouseProofViewModelState.empty)

    val uiState: StateFlow<WarehouseProofUiState> =
        state
            .map(WarehouseProofViewModelState::toUiState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, state.value.toUiState())

    fun submit() {
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = runCatching {
                // The check must run first, because the order code it returns is the first
                // argument of the arrival call.
                val orderCode = checkWarehouseUseCase.execute()
                arriveWarehouseUseCase.execute(orderCode, uiState.value.proofs)
            }
            // Exactly one branch runs. A stored false marks a failed submit, unlike null, which
            // means not yet submitted.
            if (result.isSuccess) {
                state.update { it.copy(isLoading = false, isSuccess = true) }
            }
            if (result.isFailure) {
                state.update { it.copy(isLoading = false, isSuccess = false) }
            }
        }
    }

    fun addPhoto(url: String) {
        // The upload starts in its own coroutine before the URL joins the list.
        enqueue(url)
        state.update { it.copy(proofs = it.proofs.plus(url)) }
    }

    fun removePhoto(url: String) {
        // minus drops only the first equal entry, so a URL added twice stays once.
        state.update { it.copy(proofs = it.proofs.minus(url)) }
    }

    private fun enqueue(url: String) {
        viewModelScope.launch {
            runCatching {
                ossHelper.upload(url, "logistics-firstmile", "arrive-proof")
            }
        }
    }
}
