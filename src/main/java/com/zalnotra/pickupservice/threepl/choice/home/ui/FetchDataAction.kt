/*
 * A zero-argument callback that starts a data fetch through the home view model's fetchData().
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class FetchDataAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchData()
    }
}
