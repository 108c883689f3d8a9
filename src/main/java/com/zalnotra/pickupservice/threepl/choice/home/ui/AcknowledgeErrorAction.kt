/*
 * A zero-argument callback that tells the home view model the current error has been acknowledged.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class AcknowledgeErrorAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.acknowledgeError()
    }
}
