/*
 * Reducer that clears loading and emits UncollectSuccess for the given barcode, without changing
 * the parcels.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

internal class PackageListViewModelUncollectClosure1x3x1(
    private val barcode: String
) : (PackageListState) -> PackageListState {

    override fun invoke(state: PackageListState): PackageListState {
        return state.copy(loading = false, event = PackageListEvent.UncollectSuccess(barcode))
    }

}
