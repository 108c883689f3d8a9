/*
 * Callback for a CollectFailed event that calls uncollect on the view model for that event's
 * tracking number at the given stop.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch

import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel

internal class ManualSearchScreenManualSearchScreenClosure2x2 (
    private val viewModel: ManualSearchViewModel,
    private val stopId: String,
    private val event: ManualSearchEvent.CollectFailed
) : () -> Unit {
    override fun invoke() = viewModel.uncollect(stopId, event.trackingNumber)
}
