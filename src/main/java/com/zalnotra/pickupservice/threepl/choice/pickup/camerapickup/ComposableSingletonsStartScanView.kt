package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

object `ComposableSingletons$StartScanViewKt` {
    internal val lambda_1: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-577262831, false) { rowScope: RowScope, composer: Composer, changed: Int ->
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-577262831, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$StartScanViewKt.lambda-1.<anonymous> (StartScanView.kt:82)")
            }
            Text(text = "Disconnect")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        } } as (RowScope, Composer, Int) -> Unit

    internal val lambda_2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2039877448, false) { rowScope: RowScope, composer: Composer, changed: Int ->
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(2039877448, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$StartScanViewKt.lambda-2.<anonymous> (StartScanView.kt:104)")
            }
            Text(text = "Start pickup")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        } } as (RowScope, Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(-660431707, false) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-660431707, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$StartScanViewKt.lambda-3.<anonymous> (StartScanView.kt:115)")
            }
            StartScanView(
                isConnected = false,
                clientsList = listOf(
                    Client("User 1", "31:E8:A5:82:23:79"),
                    Client("User 2", "31:E8:A5:82:23:79")
                ),
                onDisconnect = {},
                onPickUpFinish = {}
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } } as (Composer, Int) -> Unit
}
