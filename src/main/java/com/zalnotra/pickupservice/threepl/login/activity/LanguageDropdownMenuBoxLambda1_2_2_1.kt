/*
 * Composable text slot for the language selector. It looks up the selected language's displayID as
 * a string resource, so the label follows the app's current locale resources. It reads the shared
 * selectedLanguage state, so choosing another language recomposes the label.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class LanguageDropdownMenuBoxLambda1_2_2_1 internal constructor(
  private val selectedLanguage: MutableState<Language>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(text = stringResource(selectedLanguage.value.displayID))
    }
}
