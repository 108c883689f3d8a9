/*
 * Keeps one composable lambda that shows the localized retry text inside a RowScope, such as a
 * button's content slot.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.choice.R

/**
 * Held in an object property, so every caller gets the same lambda instance.
 */
object ComposableSingletonsHomeHeaderKt {
    // Label of the retry button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_retry))
    }
}
