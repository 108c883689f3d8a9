/*
 * Filters the state's parcel map and adds one PackageListItem row per remaining entry to a lazy
 * list. Each row's collect and uncollect callbacks are bound to the view model and stop.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListState
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel

// Rows of the package list: the parcels of the selected tab (0 all, 1 collected, 2 uncollected)
// whose tracking number holds the search text.
internal fun packageListItems(
    scope: LazyListScope,
    state: PackageListState,
    searchText: String,
    tabIndex: Int,
    showActions: Boolean,
    viewModel: PackageListViewModel,
    stopId: String
) {
    // The tab test and the search test must both pass. Any tab index other than 1 or 2 keeps every
    // parcel, and an empty search text matches every tracking number. For example, tab 2 with
    // search "ab" keeps ("XAB1", false) but drops ("XAB2", true).
    val parcels = state.parcels.entries.filter { (trackingNumber, collected) ->
        when (tabIndex) {
            1 -> collected
            2 -> !collected
            else -> true
        } && trackingNumber.contains(searchText, ignoreCase = true)
    }
    // Map keys are unique, so using the tracking number as the row key cannot collide. Rows appear
    // in the map's iteration order.
    scope.items(parcels, key = { it.key }) { (trackingNumber, collected) ->
        PackageListItem(
            trackingNumber = trackingNumber,
            showActions = showActions,
            isCollected = collected,
            onCollect = PackageListScreenPackageListScreenClosure3x1x3x1x1x1x1(viewModel, stopId),
            onUncollect = PackageListScreenPackageListScreenClosure3x1x3x1x1x1x2(viewModel, stopId)
        )
    }
}
