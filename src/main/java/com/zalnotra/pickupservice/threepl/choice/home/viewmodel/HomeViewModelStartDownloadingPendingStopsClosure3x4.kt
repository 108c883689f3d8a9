/*
 * Collects stop download events and pushes the result into the home state on every emission. An
 * item with downloadProgress updates that stop's progress line, and an item without it counts as a
 * finished stop and is appended to the list. The map, both references and the list are passed in,
 * so their contents persist across emissions.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class HomeViewModelStartDownloadingPendingStopsClosure3x4(
    private val infoList: HashMap<String, String>,
    private val downloadInfo: AtomicReference<String?>,
    private val downloaded: AtomicReference<Int?>,
    private val stops: MutableList<StopDetails>,
    private val viewModel: HomeViewModel,
    private val total: Int
) : FlowCollector<StopDetails> {
    override suspend fun emit(value: StopDetails) {
        
        // Update download progress detail depending on whether a progress is attached
        if (value.downloadProgress != null) {
            // This is a progress update
            val downloaded = value.downloadProgress!!.downloaded
            // These locals shadow the fields of the same names, so in this branch they are the
            // stop's package counts, not the stop counter.
            val total = value.downloadProgress!!.total
            
            // If all downloaded, show "Saving" message
            val info = when {
                // With 12 of 12 the line reads "Saving 12 packages", with 4 of 12 it reads "4/12
                // packages", and with 3 of 0 it reads "3 packages". With 0 of 0 the counts are
                // equal, so it reads "Saving 0 packages".
                downloaded == total -> "${value.stop.stopName}: Saving $total packages"
                total > 0 -> "${value.stop.stopName}: $downloaded/$total packages"
                else -> "${value.stop.stopName}: $downloaded packages"
            }
            infoList[value.stop.stopId] = info
            
            // The text is rebuilt from the empty string on each event, one line per non-empty
            // entry. The lines follow HashMap iteration order, not the order in which they were
            // inserted.
            downloadInfo.set("")
            for (item in infoList.entries) {
                if (item.value.isNotEmpty()) {
                    downloadInfo.set(downloadInfo.get() + item.value + "\n")
                }
            }
        } else {
            // This is a completed stop
            downloaded.set((downloaded.get() ?: 0) + 1)
            // The counter above starts from 0 when null, so the first finished stop sets it to 1.
            stops.add(value)
            
            downloadInfo.set("")
            // Removing the finished stop drops its line from the rebuilt text; an id that is not
            // in the map changes nothing.
            infoList.remove(value.stop.stopId)
            
            // Show remaining downloading stops
            for (remaining in infoList.entries) {
                if (remaining.value.isNotEmpty()) {
                    downloadInfo.set(downloadInfo.get() + remaining.value + "\n")
                }
            }
        }

        // Here downloaded and total are the fields again, so two finished stops out of 10 give
        // "2/10".
        viewModel.updateState {
            copy(
                isLoading = true,
                stops = this@HomeViewModelStartDownloadingPendingStopsClosure3x4.stops,
                stopLoadingProgress = "${downloaded.get()}/$total",
                downloadInfo = this@HomeViewModelStartDownloadingPendingStopsClosure3x4.downloadInfo.get()
            )
        }
    }
}
