package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.DownloadProgress
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects pages from upstream flow while reporting download progress after each emission.
 *
 * @property listParcelResponses Mutable list that stores cumulative parcel responses.
 * @property flowCollector Downstream collector that receives progress updates.
 * @property total Total number of parcels expected.
 */
internal class RunsheetRepositoryImplGetParcelListClosure2x2(
    private val listParcelResponses: MutableList<ParcelResponse>,
    private val flowCollector: kotlinx.coroutines.flow.FlowCollector<Pair<DownloadProgress?, List<Parcel>>>,
    private val total: Int,
) :
    FlowCollector<List<ParcelResponse>> {
    override suspend fun emit(value: List<ParcelResponse>) {
        listParcelResponses.addAll(value)
        flowCollector.emit(Pair(DownloadProgress(listParcelResponses.size, total), emptyList()))
    }
}
