/*
 * Marks the home state as loading and sets the progress text to the shared downloaded count over
 * the fixed total; the collector argument is not used.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class HomeViewModelStartDownloadingPendingStopsClosure3x1(
    private val viewModel: HomeViewModel,
    private val downloaded: AtomicReference<Int?>,
    private val total: Int
) : suspend (FlowCollector<StopDetails>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<StopDetails>) {
        viewModel.updateState {
            // The counter is read when this runs, so a counter that is still null yields text such
            // as "null/5".
            copy(
                isLoading = true,
                stopLoadingProgress = "${downloaded.get()}/$total"
            )
        }
    }
}
