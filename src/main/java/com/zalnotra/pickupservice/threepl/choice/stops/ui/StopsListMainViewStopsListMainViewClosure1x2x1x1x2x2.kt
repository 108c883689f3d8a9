/*
 * Passes a phone number chosen in a stop row unchanged to callCustomer on the captured view model.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel

internal class StopsListMainViewStopsListMainViewClosure1x2x1x1x2x2(private val viewModel: StopsListViewModel): (String) -> kotlin.Unit {
    override fun invoke(phoneNumber: String) {
        viewModel.callCustomer(phoneNumber)
    }
}
