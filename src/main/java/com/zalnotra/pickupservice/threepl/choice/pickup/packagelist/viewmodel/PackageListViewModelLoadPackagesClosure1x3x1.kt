/*
 * Reducer that clears loading and replaces parcels with a copy of the given map, leaving the event
 * unchanged.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

internal class PackageListViewModelLoadPackagesClosure1x3x1(
    private val parcels: Map<String, Boolean>
) : (PackageListState) -> PackageListState {

    override fun invoke(state: PackageListState): PackageListState {
        return state.copy(loading = false, parcels = parcels.toMap())
    }

}
