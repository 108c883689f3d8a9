/*
 * Runs the pending-stop download for a runsheet as a suspending function object. It seeds a shared
 * counter, info string, result list and per-stop status map, then collects the use case's flow
 * through separate start, completion, error and per-item handlers that all receive these same
 * references.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class HomeViewModelStartDownloadingPendingStopsClosure3(
    private val total: Int,
    private val runsheet: Runsheet,
    private val homeViewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starts at 0 and is shared by the start and per-item handlers.
        val downloaded = AtomicReference<Int?>(0)
        val stopDetailList = mutableListOf<StopDetails>()
        val downloadInfo = AtomicReference<String?>("")
        // Every remaining stop starts out as pending (empty value).
        val processingMap = HashMap<String, String>()
        // Reads stopsRemaining at indexes 0 to total-1, so total above its size throws
        // IndexOutOfBoundsException; duplicate stopIds collapse to one entry.
        repeat(total) {
            processingMap[runsheet.stopsRemaining[it].stopId] = ""
        }

        // The catch sits upstream of buffer and collect, so it handles failures from the flow and
        // its start and completion actions, not from the per-item handler.
        homeViewModel.downloadPendingStopsUseCase
            .execute(runsheet)
            .onStart(
                HomeViewModelStartDownloadingPendingStopsClosure3x1(
                    homeViewModel,
                    downloaded,
                    total,
                ),
            )
            .onCompletion(
                HomeViewModelStartDownloadingPendingStopsClosure3x2(
                    homeViewModel,
                ),
            )
            .catch(
                HomeViewModelStartDownloadingPendingStopsClosure3x3(
                    homeViewModel,
                ),
            )
            .buffer()
            .collect(
                HomeViewModelStartDownloadingPendingStopsClosure3x4(
                    processingMap,
                    downloadInfo,
                    downloaded,
                    stopDetailList,
                    homeViewModel,
                    total,
                ),
            )
    }
}
