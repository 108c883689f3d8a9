/*
 * Draws one row of a package list: a status badge, the tracking number and, when enabled, a single
 * collect or uncollect button. The row keeps no state of its own, so the caller supplies the
 * collected flag and must update it after a button tap. Each button passes this row's tracking
 * number back through its callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey84
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabOutlinedButton

/**
 * Package List item consists of status, tracking number, and action button
 * Show by default
 *  status: Collected/ Uncollected
 *  tracking number
 */
@Composable
fun PackageListItem(
    modifier: Modifier = Modifier,
    trackingNumber: String,
    showActions: Boolean,
    isCollected: Boolean,
    onCollect: (String) -> Unit,
    onUncollect: (String) -> Unit
) {
    // The caller's modifier is applied before this padding, so any size or background it sets sits
    // outside the 16dp by 12dp inset.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1 gives the text column all width left after the spacer and button, which
        // keeps the button at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label, fill and text color all switch on isCollected. The fill is the text color
            // at 20% alpha, so a collected badge is blue on pale blue.
            Text(
                text = stringResource(
                    if (isCollected) R.string.choice_collected else R.string.choice_uncollected
                ),
                modifier = Modifier
                    .background(
                        color = if (isCollected) blue.copy(alpha = 0.2f) else grey84.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = if (isCollected) blue else grey84,
                fontSize = 8.sp
            )
            Text(text = trackingNumber)
        }
        // This spacer stays in the row even when showActions is false.
        Spacer(modifier = Modifier.width(16.dp))
        if (showActions) {
            // The button offers the opposite of the current status: a collected row shows an
            // outlined Uncollect, and an uncollected row shows a filled Collect.
            if (isCollected) {
                SkylabOutlinedButton(
                    modifier = Modifier.height(32.dp),
                    text = R.string.choice_uncollect,
                    onClick = {
                        onUncollect(trackingNumber)
                    },
                    textColor = blue,
                    outlineColor = blue
                )
            } else {
                SkylabFilledButton(
                    modifier = Modifier.height(32.dp),
                    text = R.string.choice_collect,
                    onClick = {
                        onCollect(trackingNumber)
                    }
                )
            }
        }
    }
}

/**
 * The preview shows only the collected state with actions visible, inside the app theme.
 */
@Preview
@Composable
private fun Preview() {
    SkyLabTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            PackageListItem(
                trackingNumber = "ABIB88899999999991",
                showActions = true,
                isCollected = true,
                onCollect = {},
                onUncollect = {}
            )
        }
    }
}
