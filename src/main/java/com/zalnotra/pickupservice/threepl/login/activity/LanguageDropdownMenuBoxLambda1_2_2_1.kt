/*
 * Composable text slot for the language selector. It looks up the selected language's displayID as
 * a string resource, so the label follows the app's current locale resources. It reads the shared
 * selectedLanguage state, so choosing another language recomposes the label.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class LanguageDropdownMenuBoxLambda1_2_2_1 internal constructor(
  private val selectedLanguage: MutableState<Language>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips only when the composer allows skipping and changed masked with 0b1011 equals
        // 0b0010. For example, 0b0010 skips, while 0b0011 sets bit 0 and redraws the text.
        if (composer.skipping && (changed and 0b1011 == 0b0010)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1132107322, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.LanguageDropdownMenuBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:419)")
            }
            Text(text = stringResource(selectedLanguage.value.displayID))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
