/*
 * Holds three composable lambdas: two RowScope labels reading Disconnect and Start pickup, and one
 * that draws StartScanView with fixed sample values.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

object `ComposableSingletons$StartScanViewKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(text = "Disconnect")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(text = "Start pickup")
    }

    /**
     * Both clients share one address, the flag is false, and both callbacks do nothing, so no
     * action leaves this view.
     */
    internal val lambda_3: @Composable () -> Unit = {
            StartScanView(
                isAllNameCollected = false,
                joinedClient = listOf(
                    Client("User 1", "31:E8:A5:82:23:79"),
                    Client("User 2", "31:E8:A5:82:23:79")
                ),
                onDisconnect = {},
                onStartGame = {}
            )
    }
}
