/*
 * Handles a country pick. It stores the chosen country in the shared selectedText state and then
 * passes it to onCountrySelected.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryDropdownMenuBoxLambda1_2_3_1 internal constructor(
  private val onCountrySelected: (Country) -> Unit,
  private val selectedText: MutableState<Country>,
) : Function1<Country, Unit> {
    override operator fun invoke(country: Country) {
        country.also { it ->
            selectedText.value = it
        }
        // Because the state is set first, the callback already sees the new country in
        // selectedText.
        country.also { it ->
            onCountrySelected(it)
        }
    }
}
