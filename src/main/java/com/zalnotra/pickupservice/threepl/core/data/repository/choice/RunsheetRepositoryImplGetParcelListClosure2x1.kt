package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps a page number to a flow that fetches that page and emits its parcel responses.
 *
 * @property repository Repository that performs the network call.
 * @property runsheetId ID of the runsheet.
 * @property batchId Batch ID to query.
 * @property updatedFrom Timestamp for incremental updates.
 */
internal class RunsheetRepositoryImplGetParcelListClosure2x1(
    private val repository: RunsheetRepositoryImpl,
    private val runsheetId: String,
    private val batchId: String,
    private val updatedFrom: Long?,
) : suspend (Int) -> Flow<List<ParcelResponse>> {
    override suspend fun invoke(pageNo: Int): Flow<List<ParcelResponse>> = flow {
        val response = repository.getParcelListResponse(pageNo, runsheetId, batchId, updatedFrom)
        // A page without data is emitted as an empty list
        emit(response.data ?: emptyList())
    }
}
