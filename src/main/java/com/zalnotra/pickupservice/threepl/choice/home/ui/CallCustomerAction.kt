/*
 * A callback that takes a phone number string and forwards it unchanged to the view model's
 * callCustomer.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class CallCustomerAction(
    private val viewModel: HomeViewModel
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        viewModel.callCustomer(phoneNumber)
    }
}
