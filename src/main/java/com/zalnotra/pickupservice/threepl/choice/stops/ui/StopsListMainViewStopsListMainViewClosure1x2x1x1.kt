/*
 * Fills a lazy list with one StopItem per entry of stops. Each row gets a handler built from
 * context, one built from viewModel, and a remembered handler holding the
 * showMoreActionsBottomSheet and selectedStop states. The more-actions closures in this package
 * read and write those same two states, so the list and the bottom sheet share them.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalnotra.pickupservice.threepl.choice.home.ui.StopItem
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

internal class StopsListMainViewStopsListMainViewClosure1x2x1x1(
    private val stops: List<StopDetails>,
    private val showMoreActionsBottomSheet: MutableState<Boolean>,
    private val selectedStop: MutableState<Stop?>,
    private val context: Context,
    private val viewModel: StopsListViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val stops = stops
        // The key selector and content-type object are each wrapped with stops so an index can be
        // mapped back to its StopDetails; Compose requires keys to be unique within the list.
        val key: Function1<StopDetails, Any> = StopsListMainViewStopsListMainViewClosure1x2x1x1x1
        val contentType = StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x1
        // count equals stops.size, so each index given to itemContent is a valid position in
        // stops.
        scope.items(
            count = stops.size,
            key = StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x2(key, stops),
            contentType = StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x3(contentType, stops),
            itemContent = { index ->
                StopItem(
                    stops[index],
                    StopsListMainViewStopsListMainViewClosure1x2x1x1x2x1(context),
                    null,
                    StopsListMainViewStopsListMainViewClosure1x2x1x1x2x2(viewModel),
                    remember(
                        showMoreActionsBottomSheet,
                        selectedStop
                    ) {
                        // remember keeps this handler across recompositions and rebuilds it only
                        // when either state object changes.
                        StopsListMainViewStopsListMainViewClosure1x2x1x1x2x3x1(
                            showMoreActionsBottomSheet,
                            selectedStop
                        )
                    }
                )
            }
        )
    }
}
