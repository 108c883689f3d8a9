/*
 * Declares the runsheet data operations: fetching the latest runsheets, loading the stored ones,
 * streaming a runsheet's parcels and removing canceled parcels.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.DownloadProgress
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import kotlinx.coroutines.flow.Flow

interface RunsheetRepository {
    suspend fun fetchLatestRunsheets(): List<Runsheet>
    suspend fun loadLocalRunsheets(): List<Runsheet>
    /**
     * Each emission pairs a DownloadProgress, which may be null, with a parcel list; updatedFrom
     * is nullable.
     */
    suspend fun getParcelList(
        runsheetId: String,
        batchId: String,
        updatedFrom: Long?,
        currentTime: Long,
        forceFetch: Boolean,
    ): Flow<Pair<DownloadProgress?, List<Parcel>>>

    suspend fun removeCanceledParcels()
}
