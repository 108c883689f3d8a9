/*
 * Draws three tabs that share one integer state: tab positions 0, 1 and 2 match index values 0, 1
 * and 2. A click stores the tab's position. Each tab's selected flag and text colour are
 * recomputed from that same value, so only one tab is blue and selected. If the index is outside 0
 * to 2, every tab is grey and none is selected.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey84

// Tabs filtering the package list: all, collected, uncollected.
internal class PackageListScreenPackageListScreenClosure3x1x2(private val tabIndex: MutableState<Int>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Click handlers are remembered with the state object as key, so the same lambda is reused
        // across recompositions until a different state is passed in.
        Tab(
            selected = tabIndex.value == 0,
            onClick = remember(tabIndex) { { tabIndex.value = 0 } },
            text = {
                Text(
                    text = stringResource(R.string.all),
                    color = if (tabIndex.value == 0) blue else grey84
                )
            }
        )
        // Index 1 selects the collected label.
        Tab(
            selected = tabIndex.value == 1,
            onClick = remember(tabIndex) { { tabIndex.value = 1 } },
            text = {
                Text(
                    text = stringResource(R.string.choice_collected),
                    color = if (tabIndex.value == 1) blue else grey84
                )
            }
        )
        // Index 2 selects the uncollected label.
        Tab(
            selected = tabIndex.value == 2,
            onClick = remember(tabIndex) { { tabIndex.value = 2 } },
            text = {
                Text(
                    text = stringResource(R.string.choice_uncollected),
                    color = if (tabIndex.value == 2) blue else grey84
                )
            }
        )
    }
}
