/*
 * Acknowledges the retry prompt and then asks the view model to fetch data again, always in that
 * order.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class AcknowledgeRetryAndFetchAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.acknowledgeRetry()
        viewModel.fetchData()
    }
}
