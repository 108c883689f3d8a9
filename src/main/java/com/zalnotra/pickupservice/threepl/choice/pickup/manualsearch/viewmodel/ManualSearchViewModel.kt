/*
 * Drives a manual parcel search for one stop: search fills the parcel list, while collect and
 * uncollect call the pickup or unpickup use case and then flip isPicked in the current list. Each
 * action runs in viewModelScope and reports its outcome through uiEvent in the shared state. The
 * screen resets that event with clearEvent once it has handled it. Collect and uncollect raise
 * isLoading before the call and lower it on both success and failure.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.base.base.BaseViewModel
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ManualSearchViewModel @Inject constructor(
    private val manualSearchUseCase: ManualSearchUseCase,
    private val pickupUseCase: PickupUseCase,
    private val unpickup: UnpickupUseCase
) : BaseViewModel<ManualSearchState>(){
    override val initState: ManualSearchState = ManualSearchState()

    /**
     * A successful search replaces the whole list and drops any pending event. isLoading is never
     * touched here.
     */
    fun search(stopId: String,query: String){
        viewModelScope.launch {
            manualSearchUseCase.execute(stopId,query).also {
                it.onSuccess {
                    updateState { copy(listParcelWithStatus = it,uiEvent = null) }
                }
            }.onFailure {
                updateState { copy(uiEvent = ManualSearchEvent.SearchFailed(it))}
            }
        }
    }

    fun collect(stopId: String, trackingNumber: String) {
        viewModelScope.launch {
            updateState { copy(isLoading = true, uiEvent = null) }
            // runCatching turns an exception from the use case into a failed Result, so the
            // failure branch still lowers isLoading.
            runCatching { pickupUseCase.execute(stopId, trackingNumber) }.also {
                if (it.isSuccess) {
                    updateState {
                        // Every parcel whose trackingNumber matches is marked without searching
                        // again. With parcels A and B, collecting A sets only A to picked.
                        copy(isLoading = false, listParcelWithStatus = listParcelWithStatus.map { parcel -> if (parcel.trackingNumber == trackingNumber) {
                            parcel.copy(isPicked = true)
                        } else parcel }, uiEvent = ManualSearchEvent.CollectSuccess(trackingNumber))
                    }
                }
            }.onFailure {
                updateState { copy(isLoading = false, uiEvent = ManualSearchEvent.CollectFailed(it, trackingNumber)) }
            }
        }
    }

    /**
     * Works like collect, except that success emits no event and sets isPicked back to false.
     */
    fun uncollect(stopId: String, trackingNumber: String) {
        viewModelScope.launch {
            updateState { copy(isLoading = true, uiEvent = null) }
            runCatching { unpickup.execute(stopId, trackingNumber) }.also {
                if (it.isSuccess) {
                    updateState {
                        copy(isLoading = false, listParcelWithStatus = listParcelWithStatus.map { parcel -> if (parcel.trackingNumber == trackingNumber) {
                            parcel.copy(isPicked = false)
                        } else parcel }, uiEvent = null)
                    }
                }
            }.onFailure {
                updateState { copy(isLoading = false, uiEvent = ManualSearchEvent.UnCollectFailed(it, trackingNumber)) }
            }
        }
    }

    fun clearEvent() {
        updateState { copy(uiEvent = null) }
    }
}
