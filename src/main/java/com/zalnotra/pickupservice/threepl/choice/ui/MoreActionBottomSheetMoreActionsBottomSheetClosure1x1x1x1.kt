/*
 * Click handler for one action row. It runs the chosen action straight away, then animates the
 * sheet away and reports the dismissal.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x1x1(
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val state: SheetState,
    private val onDismissClick: () -> Unit
) : () -> Unit {
    // Runs the action, then hides the sheet and reports the dismissal once hiding finishes.
    override fun invoke() {
        // This runs before hiding starts, so if the action throws, the sheet stays open.
        onClick()
        scope.launch {
            state.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion also fires when the hide job is cancelled, so dismissal is
            // reported even if the animation is cut short.
            onDismissClick()
        }
    }

}
