/*
 * Logs a stop-download failure under the "HomeViewModel" tag and stores the error in the home
 * state, switching loading off and clearing the progress text.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelStartDownloadingPendingStopsClosure3x3(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<StopDetails>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<StopDetails>,
        e: Throwable
    ) {
        LexLog.e("HomeViewModel", "getPendingStops error", e)
        // downloadInfo is left as it is here, unlike the null-error path, so the last per-stop
        // lines stay in the state.
        viewModel.updateState {
            copy(
                isLoading = false,
                throwable = e,
                stopLoadingProgress = null
            )
        }
    }
}
