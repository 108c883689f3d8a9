package com.zalnotra.pickupservice.threepl.choice.syncerror

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black

/**
 * Back arrow icon used by the sync error screen.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(Icons.Rounded.KeyboardArrowLeft, "back button", Modifier.size(24.dp), black)
}
