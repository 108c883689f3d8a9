/*
 * Opens the more-actions sheet for a stop by writing to two Compose states shared with the screen.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal class StopsListMainViewStopsListMainViewClosure1x2x1x1x2x3x1(private val showMoreActionsBottomSheet: MutableState<Boolean>, private val selectedStop: MutableState<Stop?>): (Stop) -> kotlin.Unit {
    override fun invoke(stop: Stop) {
        // Both writes happen in one callback, so the recomposition that follows sees the open flag
        // and the chosen stop together.
        showMoreActionsBottomSheet.value = true
        selectedStop.value = stop
    }
}
