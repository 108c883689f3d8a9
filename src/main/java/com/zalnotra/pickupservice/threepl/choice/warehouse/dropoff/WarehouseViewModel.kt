/*
 * Loads the drop-off warehouse and publishes it to the screen as a StateFlow. A private mutable
 * state holds everything. loadData fills it from two use cases called in sequence, and seenError
 * clears a stored failure. Every change to that state is mapped to a WarehouseUiState and
 * republished through uiState.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack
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
    /**
     * Shared eagerly in viewModelScope, so uiState.value follows every update even before any
     * collector subscribes. The initial value is mapped from the starting state.
     */
    val uiState: StateFlow<WarehouseUiState> = state.map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            initialValue = state.value.toUiState(),
            started = SharingStarted.Eagerly
        )

    fun loadData() {
        viewModelScope.launch {
            // Loading is raised before the calls. Both the success and the failure branch set it
            // back to false.
            state.update { it.copy(isLoading = true) }
            runCatching {
                val warehouses = checkWarehouseUseCase.execute()
                // Picks from the list returned by the first call. A null result is not a failure:
                // it leads to isWarehouseFound false with an empty name and address.
                val warehouse: Warehouse? = getWarehouseUseCase.execute(warehouses)
                warehouse to warehouses
            }.onSuccess { (warehouse, warehouses) ->
                state.update {
                    // Any exception from either call goes to onFailure instead. With no warehouse
                    // or no location, coordinates become 0.0 and text fields become empty strings.
                    // The raw list is stored as runsheetIds either way.
                    it.copy(
                        isLoading = false,
                        runsheetIds = warehouses,
                        isWarehouseFound = warehouse != null,
                        stopName = warehouse?.nodeName.orEmpty(),
                        stopAddress = warehouse?.address.orEmpty(),
                        stopLocation = LocationPack(
                            lat = warehouse?.location?.lat ?: 0.0,
                            lng = warehouse?.location?.long ?: 0.0,
                            address = warehouse?.address.orEmpty()
                        )
                    )
                }
            }.onFailure { exception ->
                state.update {
                    // Only the flags and throwable change here, so stop name, address and location
                    // keep whatever the last successful load set.
                    it.copy(
                        isLoading = false,
                        isWarehouseFound = false,
                        throwable = exception
                    )
                }
            }
        }
    }

    /**
     * Clears the stored failure and leaves every other field as it is.
     */
    fun seenError() {
        state.update {
            it.copy(throwable = null)
        }
    }
}
