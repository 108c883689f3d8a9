/*
 * Holds one toolbar menu entry: a drawable resource id and its click callback.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class SkylabToolbarMenuOption(
    @DrawableRes val icon: Int,
    val onClick: () -> Unit,
)
