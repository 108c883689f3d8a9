/*
 * Declares a use case that streams the picked parcel details for one stop.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails

import kotlinx.coroutines.flow.Flow

interface GetPickedParcelsUseCase {
    suspend fun execute(stopId: String): Flow<List<PickupDetails>>
}
