/*
 * Declares a use case that streams lists of events for given ids.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import kotlinx.coroutines.flow.Flow

interface GetSyncEventUseCase {
    fun execute(ids: List<String>): Flow<List<Event>>
}
