/*
 * Loads parcels for a batch or a stop, pairs each with a boolean flag, and records a pickup or its
 * reversal for one barcode. Each public method launches a coroutine in viewModelScope, sets a
 * loading state, runs its use cases inside runCatching, and passes the result or error to
 * updateState. After a successful change, collect and uncollect call loadPackages to refresh the
 * list, then store an event carrying the barcode; clearUIEvent resets that event to null.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.core.base.base.BaseViewModel
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class PackageListViewModel @Inject constructor(
    private val getSubmittedParcelsUseCase: GetSubmittedParcelsUseCase,
    private val loadPickedParcels: LoadPickedParcelsUseCase,
    private val loadAllParcels: LoadAllParcelsUseCase,
    private val pickup: PickupUseCase,
    private val unpickup: UnpickupUseCase
) : BaseViewModel<PackageListState>() {

    override val initState: PackageListState = PackageListState()

    fun loadCompletePackages(batchId: String) {
        viewModelScope.launch {
            // Clearing event here keeps an earlier event from still being in the state while this
            // load runs.
            updateState { copy(loading = true, event = null) }

            runCatching {
                val submittedParcels = getSubmittedParcelsUseCase.execute(batchId)

                // Picked-up parcels are paired with true and skipped ones with false, in that
                // order. A list is built, not a map, so duplicates stay: pickup [A] and skip [B]
                // give [(A, true), (B, false)].
                val completePackages = submittedParcels.pickup.map { it to true } +
                    submittedParcels.skip.map { it to false }
                completePackages
            }
                .onSuccess { updateState(PackageListViewModelLoadCompletePackagesClosure1x3x1(it)) }
                .onFailure { updateState(PackageListViewModelLoadCompletePackagesClosure1x4x1(it)) }
        }
    }

    fun loadPackages(stopId: String) {
        viewModelScope.launch {
            updateState(PackageListViewModelLoadPackagesClosure1x1)

            // Both loads run one after the other, and a failure in either goes to onFailure.
            runCatching {
                val pickedParcels = loadPickedParcels.execute(stopId)
                val allParcels = loadAllParcels.execute(stopId)

                // Each parcel in allParcels becomes a key whose value says whether it was picked.
                // All [A, B] and picked [B] give {A=false, B=true}. Duplicate parcels collapse
                // into one key, and picked parcels missing from allParcels are dropped.
                allParcels.associateWith { it in pickedParcels }
            }.onSuccess { updateState(PackageListViewModelLoadPackagesClosure1x3x1(it)) }
                .onFailure { updateState(PackageListViewModelLoadPackagesClosure1x4x1(it)) }
        }
    }

    fun collect(stopId: String, barcode: String) {
        viewModelScope.launch {
            updateState { copy(loading = true) }
            runCatching {
                pickup.execute(stopId, barcode)
            }.onSuccess {
                // Reload first: the reload starts by clearing the event
                loadPackages(stopId)
                updateState {
                    copy(loading = false, event = PackageListEvent.CollectSuccess(barcode))
                }
            }.onFailure { error ->
                updateState {
                    copy(
                        loading = false,
                        event = PackageListEvent.CollectFailed(error, barcode)
                    )
                }
            }
        }
    }

    fun uncollect(stopId: String, barcode: String) {
        viewModelScope.launch {
            updateState(PackageListViewModelUncollectClosure1x1)

            runCatching {
                unpickup.execute(stopId, barcode)
            }.onSuccess {
                loadPackages(stopId)
                updateState(PackageListViewModelUncollectClosure1x3x1(barcode))
            }.onFailure {
                updateState(PackageListViewModelUncollectClosure1x4x1(it, barcode))
            }
        }
    }

    /**
     * Only event is reset; loading and the loaded parcels keep their values.
     */
    fun clearUIEvent() {
        updateState { copy(event = null) }
    }
}
