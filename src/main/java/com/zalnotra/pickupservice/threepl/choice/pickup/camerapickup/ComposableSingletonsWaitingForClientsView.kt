/*
 * Keeps one composable lambda instance that draws WaitingForClientsView with no arguments, inside
 * the usual skip check and optional tracing.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$WaitingForClientsViewKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1924917616, false) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1924917616, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$WaitingForClientsViewKt.lambda-1.<anonymous> (WaitingForClientsView.kt:23)")
            }
            WaitingForClientsView()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } } as (Composer, Int) -> Unit
}
