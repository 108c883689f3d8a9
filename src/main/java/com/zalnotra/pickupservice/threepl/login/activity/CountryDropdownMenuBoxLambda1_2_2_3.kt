/*
 * Composable suffix that draws the standard exposed-dropdown arrow after the country name. The
 * arrow's direction follows the shared expanded flag, which this slot reads each time it composes,
 * so opening or closing the menu recomposes it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class CountryDropdownMenuBoxLambda1_2_2_3 internal constructor(
  private val expanded: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.skipping && (changed and 0b1011 == 0b0010)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1215228134, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.CountryDropdownMenuBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:357)")
            }
            // Passes expanded.value straight through, so the arrow points up while the menu is
            // open and down while it is closed.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value,
                )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
