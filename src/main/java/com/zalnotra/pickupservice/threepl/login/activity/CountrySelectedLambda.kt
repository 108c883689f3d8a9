/*
 * Stores the chosen country in shared state, then passes it to the view model together with the
 * last language that country lists.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

private class CountrySelectedLambda(
    private val viewModel: LoginViewModel,
    private val selectedCountry: MutableState<Country>,
) : (Country) -> Unit {
    override fun invoke(it: Country) {
        selectedCountry.value = it
        // last() throws on an empty list, so each country must list at least one language.
        viewModel.setCountryAndLanguage(selectedCountry.value, selectedCountry.value.languages.last())
    }
}
