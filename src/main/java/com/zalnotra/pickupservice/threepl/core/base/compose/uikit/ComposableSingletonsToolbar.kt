/*
 * Keeps one shared, empty RowScope lambda for filling a row slot that should draw nothing.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("FunctionName", "RedundantVisibilityModifier")
object ComposableSingletonsToolbar {
    // Row content that draws nothing
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {}
}
