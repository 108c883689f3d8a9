/*
 * Stores the chosen language in shared state, then passes it to the view model together with the
 * country already selected, which this call leaves unchanged.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

private class LanguageSelectedLambda(
    private val viewModel: LoginViewModel,
    private val selectedLanguage: MutableState<Language>,
    private val selectedCountry: MutableState<Country>,
) : (Language) -> Unit {

    override fun invoke(it: Language) {
        selectedLanguage.value = it
        // Both values are read after the write, so the view model gets the new language and not
        // the previous one.
        viewModel.setCountryAndLanguage(selectedCountry.value, selectedLanguage.value)
    }
}
