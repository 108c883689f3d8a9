/*
 * Click handler for one reason row: when a photo is required, it launches a list scroll in the
 * given scope, then passes the reason to onSelectReason.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import androidx.compose.foundation.lazy.LazyListState

import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsState
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReasonsScreenReasonsWithPhotoScreenClosure10x1x1x1x2x1(
    private val state: ReasonsState,
    private val coroutineScope: CoroutineScope,
    private val onSelectReason: (Reason) -> Unit,
    private val reason: Reason,
    private val listState: LazyListState,
    private val lastIndex: Int
) : () -> Unit {
    override fun invoke() {
        if (state.photoRequired) {
            coroutineScope.launch {
                // Scrolls to the item after lastIndex, so lastIndex 2 targets item 3.
                listState.animateScrollToItem(lastIndex + 1)
            }
        }
        // Called without waiting, because launch returns before the scroll ends.
        onSelectReason(reason)
        return Unit
    }
}
