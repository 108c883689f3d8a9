package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WarehouseViewModel @Inject constructor(
    private val checkWarehouseUseCase: CheckWarehouseUseCase,
    private val getWarehouseUseCase: GetWarehouseUseCase
) : ViewModel() {

    private val state = MutableStateFlow(WarehouseViewModelState.empty)
    val uiState: StateFlow<WarehouseUiState> = state.map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            initialValue = state.value.toUiState(),
            started = SharingStarted.Eagerly
        )

    fun loadData() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            runCatching {
                val warehouses = checkWarehouseUseCase.execute()
                val warehouse: Warehouse = getWarehouseUseCase.execute(warehouses)
                warehouse to warehouses
            }.onSuccess { (warehouse, warehouses) ->
                state.update {
                    it.copy(
                        isLoading = false,
                        warehouses = warehouses,
                        isWarehouseFound = true,
                        stopName = warehouse.nodeName,
                        stopAddress = warehouse.address
                    )
                }
            }.onFailure { exception ->
                state.update {
                    it.copy(
                        isLoading = false,
                        isWarehouseFound = false,
                        error = exception
                    )
                }
            }
        }
    }

    fun seenError() {
        state.update {
            it.copy(error = null)
        }
    }
}
