/*
 * Composable trailing arrow for the language selector, drawn by
 * ExposedDropdownMenuDefaults.TrailingIcon. It reads the shared expanded flag on every
 * composition, so the arrow flips whenever the menu opens or closes.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class LanguageDropdownMenuBoxLambda1_2_2_2 internal constructor(
  private val expanded: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.skipping && (changed and 0b1011 == 0b0010)) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart and traceEventEnd are guarded by the same isTraceInProgress check.
            // They therefore pair up around the icon for as long as tracing stays on.
            if (isTraceInProgress()) {
                traceEventStart(722798306, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.LanguageDropdownMenuBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:428)")
            }
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value,)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
