package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.runtime.Composable

object `ComposableSingletons$WaitingForClientsViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
            WaitingForClientsView()
    }
}
