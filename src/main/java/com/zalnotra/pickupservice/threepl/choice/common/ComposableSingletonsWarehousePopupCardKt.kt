/*
 * Holds the two label lambdas for the warehouse popup card's actions, Cancel and Go to warehouse,
 * each created once and shared.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue

object ComposableSingletonsWarehousePopupCardKt {
    internal
    /**
     * The Cancel text is tinted with the theme's blue colour.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_cancel),
            color = blue
        )
    }

    internal
    /**
     * No colour is set, so this text takes the surrounding content colour.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_go_to_warehouse)
        )
    }
}
