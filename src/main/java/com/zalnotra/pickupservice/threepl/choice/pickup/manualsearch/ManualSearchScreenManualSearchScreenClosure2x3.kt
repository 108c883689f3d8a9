/*
 * Callback that asks the view model to clear its current event.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch

import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel

internal class ManualSearchScreenManualSearchScreenClosure2x3 (private val viewModel: ManualSearchViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearEvent()
}
