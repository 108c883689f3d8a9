/*
 * Forwards each String collected from a flow to the view model's search method, one call per
 * emitted value.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelClosure1x1(private val viewModel: HomeViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.search(value)
    }
}
