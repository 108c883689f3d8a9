package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R

// Refresh icon
internal val ComposableSingletonsHomeMainScreenKtClosure2: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_refresh),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}
