/*
 * Returns the event repository's Flow for the given ids unchanged, with no filtering or mapping.
 * The method does not suspend, so it can be called outside a coroutine.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSyncEventUseCaseImpl @Inject constructor(
    private val eventRepository: EventRepository
) : GetSyncEventUseCase {

    override fun execute(ids: List<String>): Flow<List<Event>> {
        return eventRepository.getFlow(ids)
    }
}
