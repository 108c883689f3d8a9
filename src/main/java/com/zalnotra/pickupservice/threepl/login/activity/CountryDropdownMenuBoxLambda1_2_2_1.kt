/*
 * Composable content that draws the selected country's name as plain text. It is used as the inner
 * text slot of the decoration box built by CountryDropdownMenuBoxLambda1_2_2. Because it reads the
 * shared selectedText state, a new selection recomposes it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryDropdownMenuBoxLambda1_2_2_1 internal constructor(
  private val selectedText: MutableState<Country>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips only when the composer allows skipping and changed masked with 0b1011 equals
        // 0b0010, meaning bit 0 is clear, bit 1 is set and bit 3 is clear. For example, 0b0010
        // skips, but 0b0011 sets bit 0 and forces a rerun.
        if (composer.skipping && (changed and 0b1011 == 0b0010)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(535694990, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.CountryDropdownMenuBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:338)")
            }
            Text(text = selectedText.value.name)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
