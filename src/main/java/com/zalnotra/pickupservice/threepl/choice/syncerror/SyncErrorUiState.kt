/*
 * Immutable holder for the event list that the view model publishes.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import com.zalnotra.pickupservice.threepl.core.data.model.event.Event

data class SyncErrorUiState(
    val events: List<Event>
) {

}
