/*
 * Draws the stop at a given lazy list index by passing it, along with four click callbacks, to
 * StopItem. The callbacks are stored once in the constructor and shared by every row, so only the
 * index changes between calls.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

public class StopItemContent(
    private val items: List<StopDetails>,
    private val openNavigationClick: Function1<Stop, Unit>,
    private val startCollectingClick: Function1<Stop, Unit>,
    private val callCustomerClick: Function1<String, Unit>,
    private val moreActionsClick: Function1<Stop, Unit>
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items[index] throws for an index outside the list, so this list has to match the one
        // used to size the lazy list.
        val stop: StopDetails = items[index]
        StopItem(
            stop,
            openNavigationClick,
            startCollectingClick,
            callCustomerClick,
            moreActionsClick
        )
    }
}
