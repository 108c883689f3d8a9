/*
 * Dismiss action that hides the more-actions bottom sheet by setting the shared
 * showMoreActionsBottomSheet state to false.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import androidx.compose.runtime.MutableState

internal class StopsListMainViewStopsListMainViewClosure1x2x1x2x1(
    private val showMoreActionsBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showMoreActionsBottomSheet.value = false
    }
}
