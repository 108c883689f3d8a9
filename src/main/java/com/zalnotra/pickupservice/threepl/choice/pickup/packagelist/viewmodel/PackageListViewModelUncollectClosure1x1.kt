/*
 * Reducer that only sets loading; unlike the load-start reducer, it leaves any current event in
 * place.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

internal object PackageListViewModelUncollectClosure1x1 : (PackageListState) -> PackageListState {
    override fun invoke(state: PackageListState): PackageListState {
        return state.copy(loading = true)
    }
}
