/*
 * Loads stop statistics for the stops list and exposes the result as one StopsListUIState stream.
 * fetchStatistics sets the loading flag, runs the use case in viewModelScope, then writes either
 * the returned list or the error into the same state. callCustomer passes a number straight to the
 * phone helper.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.choice.stops.model.StopsListUIState
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetStatisticsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StopsListViewModel @Inject constructor(
    private val getStatisticsUseCase: GetStatisticsUseCase,
    private val callHelper: PhoneCallHelper
) : ViewModel() {

    private var _uiState: MutableStateFlow<StopsListUIState> =
        MutableStateFlow(StopsListUIState.initialState)
    val uiState: StateFlow<StopsListUIState> get() = _uiState

    fun fetchStatistics(statistics: Statistics) {
        // Loading is set synchronously before the coroutine starts, so collectors see it even if
        // the use case returns at once.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val response = getStatisticsUseCase.execute(statistics = statistics)

            response.onSuccess {
                _uiState.update { uiState ->
                    uiState.copy(
                        isLoading = false,
                        stops = it,
                        throwable = null
                    )
                }
            }
            // On failure the list is emptied rather than kept, so stops from an earlier fetch are
            // not shown beside the error.
            response.onFailure { throwable ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        stops = listOf(),
                        throwable = throwable
                    )
                }
            }
        }
    }

    fun callCustomer(phoneNumber: String) {
        callHelper.call(phoneNumber)
    }
}
