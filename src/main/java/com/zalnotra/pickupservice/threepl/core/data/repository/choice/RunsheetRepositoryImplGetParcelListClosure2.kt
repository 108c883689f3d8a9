/*
 * Streams a batch's parcels as pairs of download progress and parcel list, optionally refetching
 * every page from the network first. When forced, it probes pages 1, 2, 4, 8 and so on until a
 * page lacks a next page or comes back short, then binary-searches above the last page that had a
 * next page to find the real last page. The remaining pages are fetched concurrently through
 * flatMapMerge with the 2x1 and 2x2 helpers, which receive the shared parcelResponses list and the
 * collector. The parcels are then saved, the batch stop marked LATEST and the stored list emitted;
 * on failure a LATEST stop is reset to NEED_UPDATE and the error rethrown.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.data.model.choice.DownloadProgress
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopSyncStatus
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.StopResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapMerge

private const val TAG = "RunsheetRepository"

internal class RunsheetRepositoryImplGetParcelListClosure2(
    private val batchId: String,
    private val forceFetch: Boolean,
    private val updatedFrom: Long?,
    private val repository: RunsheetRepositoryImpl,
    private val runsheetId: String,
) : suspend (FlowCollector<Pair<DownloadProgress?, List<Parcel>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<DownloadProgress?, List<Parcel>>>) {
        // Null means probing ended on a page with no next page; the value also appears in the
        // failure log.
        var page: Int? = 1
        try {
            LexLog.i(TAG, "findByBatch $batchId forceFetch $forceFetch updatedFrom $updatedFrom")

            if (forceFetch) {
                var batchStopResponse: StopResponse? = null
                val parcelResponses = mutableListOf<ParcelResponse>()
                val fetchedPages = mutableListOf<Int>()
                var lastPage = 1
                var pageSize = 0
                var lastPageSize = 0
                // a page with data but no next page is the last one
                var lastPageFound = false

                // Step 1: exponential search
                do {
                    val parcelPage =
                        repository.getParcelListResponse(page, runsheetId, batchId, updatedFrom)
                    parcelPage.pickupStop?.let { batchStopResponse = it }
                    parcelResponses.addAll(parcelPage.data ?: listOf())
                    // The total is still unknown here, so 0 is sent with an empty list.
                    collector.emit(DownloadProgress(parcelResponses.size, 0) to listOf())
                    fetchedPages.add(page!!)
                    pageSize = parcelPage.pageSize ?: 0
                    val loadedSize = parcelPage.data?.size ?: 0
                    page = if (parcelPage.nextPage != null) {
                        lastPage = page
                        lastPageSize = loadedSize
                        page * 2
                    } else {
                        if (loadedSize > 0) {
                            lastPage = page
                            lastPageSize = loadedSize
                            lastPageFound = true
                        }
                        null
                    }
                } while (page != null && loadedSize >= pageSize)

                // This runs only when probing overshot onto an empty page past the end; with
                // lastPage 4 it searches pages 5 to 7.
                if (page == null && !lastPageFound) {
                    // Step 2: binary search between the last page with a next page and its double
                    var highPage = lastPage * 2 - 1
                    var lowPage = lastPage + 1
                    val searchStartPage = lastPage
                    while (lowPage <= highPage) {
                        val midPage = lowPage + (highPage - lowPage) / 2
                        val parcelPage =
                            repository.getParcelListResponse(midPage, runsheetId, batchId, updatedFrom)
                        // An empty page with no next page lies beyond the end, so the upper bound
                        // moves down.
                        if (parcelPage.nextPage == null && parcelPage.data.isNullOrEmpty()) {
                            highPage = midPage - 1
                            continue
                        }
                        parcelResponses.addAll(parcelPage.data ?: listOf())
                        fetchedPages.add(midPage)
                        lastPage = midPage
                        lastPageSize = parcelPage.data?.size ?: 0
                        pageSize = parcelPage.pageSize ?: 0
                        // A full page that still has a next page means the end is further on; any
                        // other page with data is taken as the last one.
                        if (parcelPage.nextPage != null && lastPageSize >= pageSize) {
                            lowPage = midPage + 1
                            continue
                        }
                        LexLog.i(TAG, "Last page: $midPage")
                        break
                    }
                    // Bounds crossing means no page in the range ended the search.
                    if (lowPage > highPage) {
                        LexLog.e(
                            TAG,
                            "Abnormal low and high page: $lowPage & $highPage, last page: $searchStartPage"
                        )
                    }
                }
                val totalLoadedParcels =
                    if (page == null) pageSize * (lastPage - 1) + lastPageSize else parcelResponses.size
                collector.emit(DownloadProgress(parcelResponses.size, totalLoadedParcels) to listOf())

                // These are pages skipped by probing: with lastPage 6 and {1, 2, 4, 6} fetched,
                // pages 3 and 5 remain.
                val pagesToFetch = (1..lastPage).filter { p -> p !in fetchedPages }
                // The value falls back to 3 when the config or its value is null.
                val parcelLoadingConcurrency = repository.appConfigMgr.loadAppConfig()?.parcelLoadingConcurrency ?: 3
                LexLog.i(TAG, "Flows for loading parcels: $parcelLoadingConcurrency")
                pagesToFetch.asFlow()
                    .flatMapMerge(
                        parcelLoadingConcurrency,
                        RunsheetRepositoryImplGetParcelListClosure2x1(repository, runsheetId, batchId, updatedFrom)
                    ).buffer()
                    .collect(RunsheetRepositoryImplGetParcelListClosure2x2(parcelResponses, collector, totalLoadedParcels))
                LexLog.i(TAG, "findByBatch $batchId totals ${parcelResponses.size}")
                // Parcels are saved only after every page has been collected.
                repository.saveParcelEntities(parcelResponses, batchId)

                // This runs only if some page carried a pickupStop; the latest one seen wins, and
                // an existing batch row is updated rather than remapped.
                batchStopResponse?.let {
                    val stopEntity = repository.batchDao.getBatch(batchId)
                    val updatedAt = it.updatedAt ?: 0
                    val entity =
                        stopEntity?.copy(
                            updatedAt = updatedAt,
                            syncStatus = StopSyncStatus.LATEST.value
                        ) ?: repository.stopEntityMapper.map(it, updatedAt, StopSyncStatus.LATEST, runsheetId)
                    repository.batchDao.upsert(entity)
                }
            }
            // The stored parcels are emitted with null progress, whether or not a fetch ran.
            val detailList = repository.loadParcelsByBatch(batchId)
            collector.emit(null to detailList)
        } catch (ex: Throwable) {
            LexLog.e(TAG, "error while find by batch $batchId at page $page", ex)
            val stopEntity = repository.batchDao.getBatch(batchId)
            // A half-finished download must not leave the batch reading as LATEST, so it drops to
            // NEED_UPDATE with updatedAt 0 before the error is rethrown to the collector.
            if (stopEntity?.syncStatus == StopSyncStatus.LATEST.value) {
                LexLog.i(
                    TAG,
                    "current fetching batch $batchId but FAILED at page $page: status ${stopEntity.syncStatus}, updatedAt ${stopEntity.updatedAt}"
                )
                repository.batchDao.upsert(
                    stopEntity.copy(
                        updatedAt = 0,
                        syncStatus = StopSyncStatus.NEED_UPDATE.value
                    )
                )
            }
            throw ex
        }

    }
}
