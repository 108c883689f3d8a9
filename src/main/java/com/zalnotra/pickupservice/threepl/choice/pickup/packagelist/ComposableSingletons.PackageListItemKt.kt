/*
 * Holds one stored composable lambda that draws PackageListItem with fixed sample values and empty
 * callbacks.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$PackageListItemKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        PackageListItem(Modifier, "TN-12346789", true, false, {}, {})
    }
}
