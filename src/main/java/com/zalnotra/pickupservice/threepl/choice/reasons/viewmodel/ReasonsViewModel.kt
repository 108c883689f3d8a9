package com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReasonsViewModel @Inject constructor(
    private val loadReasonsUseCase: LoadSkipReasonsUseCase,
    private val skipStopUseCase: SkipStopUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(ReasonsState())
    val state: StateFlow<ReasonsState> = _state.asStateFlow()

    fun setPhotoRequired(required: Boolean) {
        _state.update { it.copy(photoRequired = required) }
    }

    // Loads the reasons of the type; the one whose code is selected starts chosen.
    fun loadReasons(type: ReasonType, selected: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, uiEvent = null) }
            loadReasonsUseCase.execute(type)
                .onSuccess { reasons ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            reasons = reasons,
                            selectedReason = reasons.firstOrNull { reason -> reason.code == selected }
                        )
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(isLoading = false, uiEvent = ReasonsEvent.LoadFailed(error)) }
                }
        }
    }

    fun selectReason(reason: Reason) {
        _state.update { it.copy(selectedReason = reason) }
    }

    fun skip(stopId: String) {
        val reason = state.value.selectedReason ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, uiEvent = null) }
            runCatching {
                skipStopUseCase.execute(stopId, reason.id, state.value.proofs, System.currentTimeMillis())
            }
                .onSuccess { _state.update { it.copy(isLoading = false, uiEvent = ReasonsEvent.SkipSuccess) } }
                .onFailure { error ->
                    _state.update { it.copy(isLoading = false, uiEvent = ReasonsEvent.SkipFailed(error)) }
                }
        }
    }

    fun addPhoto(path: String) {
        _state.update { it.copy(proofs = it.proofs + path) }
    }

    fun removePhoto(path: String) {
        _state.update { it.copy(proofs = it.proofs - path) }
    }

    fun clearEvent() {
        _state.update { it.copy(uiEvent = null) }
    }
}
