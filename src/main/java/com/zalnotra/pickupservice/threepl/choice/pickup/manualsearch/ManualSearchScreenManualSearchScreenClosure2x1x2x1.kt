/*
 * Function object that fills a lazy list with one PackageListItem per parcel in the current
 * ManualSearchState. Each row's collect and uncollect callbacks are bound to the view model for
 * the given stop.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchState
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.PackageListItem

// Result rows of the manual search, each with Collect or Uncollect.
internal class ManualSearchScreenManualSearchScreenClosure2x1x2x1 (
    private val state: State<ManualSearchState>,
    private val viewModel: ManualSearchViewModel,
    private val stopId: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // state.value is read on each invocation, so the rows follow the latest state. Keying by
        // tracking number keeps row identity stable across updates, and Compose rejects duplicate
        // keys, so tracking numbers here must be unique.
        scope.items(state.value.listParcelWithStatus, key = { it.trackingNumber }) { parcel ->
            PackageListItem(
                trackingNumber = parcel.trackingNumber,
                showActions = true,
                isCollected = parcel.isPicked,
                onCollect = { viewModel.collect(stopId, it) },
                onUncollect = { viewModel.uncollect(stopId, it) }
            )
        }
    }
}
