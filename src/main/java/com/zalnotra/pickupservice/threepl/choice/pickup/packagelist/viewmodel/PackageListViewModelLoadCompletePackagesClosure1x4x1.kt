/*
 * Reducer that clears loading and emits a LoadFailed event carrying the throwable, leaving the
 * existing parcels untouched.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

internal class PackageListViewModelLoadCompletePackagesClosure1x4x1(
    private val throwable: Throwable
) : (PackageListState) -> PackageListState {

    override fun invoke(state: PackageListState): PackageListState {
        return state.copy(loading = false, event = PackageListEvent.LoadFailed(throwable))
    }

}
