package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue

// Warning icon tinted blue
internal val ComposableSingletonsHomeMainScreenKtClosure3: @Composable () -> Unit = {
    Image(
        imageVector = Icons.Rounded.Warning,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(blue)
    )
}
