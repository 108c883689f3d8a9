/*
 * Ends the loading display when invoked with a null error: it clears the progress text and
 * download info, then asks the view model to schedule a reload prompt.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelStartDownloadingPendingStopsClosure3x2(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<StopDetails>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<StopDetails>,
        error: Throwable?
    ) {
        // With a non-null error nothing happens here, so the state keeps whatever the error path
        // set.
        if (error == null) {
            viewModel.updateState {
                copy(
                    isLoading = false,
                    stopLoadingProgress = null,
                    downloadInfo = null
                )
            }
            // This runs only after the state update above, so the cleared loading state is already
            // in place.
            viewModel.scheduleAskReloadData()
        }
    }
}
