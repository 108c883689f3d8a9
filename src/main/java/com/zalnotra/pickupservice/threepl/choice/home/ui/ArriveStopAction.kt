/*
 * Passes the tapped Stop straight to the view model's arriveAndStartCollecting; this class adds no
 * checks of its own.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

class ArriveStopAction(
    private val viewModel: HomeViewModel
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        viewModel.arriveAndStartCollecting(stop)
    }
}
