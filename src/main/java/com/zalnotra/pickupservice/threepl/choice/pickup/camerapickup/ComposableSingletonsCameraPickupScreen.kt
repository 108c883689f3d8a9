/*
 * Holds four composable lambdas in one object, so each call site reuses the same instance instead
 * of building a new one per composition. Three take no receiver and draw nothing, a back arrow
 * icon, or a Bluetooth icon, both white at 24 dp. The fourth runs with a RowScope receiver and
 * shows the finish-collecting label. Each body first checks whether it may skip, then wraps its
 * content in trace start and end calls that run only while tracing is active.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

object `ComposableSingletons$CameraPickupScreenKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1711656038, false) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end calls are paired, each guarded by its own tracing check, so a
            // trace opened before the content is closed after it.
            if (isTraceInProgress()) {
                traceEventStart(-1711656038, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$CameraPickupScreenKt.lambda-1.<anonymous> (CameraPickupScreen.kt:247)")
            }
            // Nothing is emitted between the trace calls, so this slot renders no UI.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } } as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1270884793, false) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1270884793, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$CameraPickupScreenKt.lambda-2.<anonymous> (CameraPickupScreen.kt:254)")
            }
            // Decorative back arrow: the null contentDescription keeps it out of accessibility
            // announcements, and the white tint and 24 dp size match the Bluetooth icon in
            // lambda_3.
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Rounded.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = white
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } } as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(-1501874163, false) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1501874163, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$CameraPickupScreenKt.lambda-3.<anonymous> (CameraPickupScreen.kt:285)")
            }
            // Loads the Bluetooth vector from this module's drawable resources, with the same
            // decorative, white, 24 dp treatment as the back arrow.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_bluetooth),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = white
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } } as (Composer, Int) -> Unit

    /**
     * Takes a RowScope receiver, so it can only fill a slot that supplies one.
     */
    internal val lambda_4: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-593919750, false) { rowScope: RowScope, composer: Composer, changed: Int ->
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-593919750, changed, -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.ComposableSingletons\$CameraPickupScreenKt.lambda-4.<anonymous> (CameraPickupScreen.kt:405)")
            }
            // The label comes from a string resource and uses the titleMedium style of the current
            // MaterialTheme.
            Text(
                text = stringResource(id = R.string.choice_finish_collecting),
                style = MaterialTheme.typography.titleMedium
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        } } as (RowScope, Composer, Int) -> Unit
}
