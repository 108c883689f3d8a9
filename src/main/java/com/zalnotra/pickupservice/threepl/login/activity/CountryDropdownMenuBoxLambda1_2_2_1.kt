/*
 * Composable content that draws the selected country's name as plain text. It is used as the inner
 * text slot of the decoration box built by CountryDropdownMenuBoxLambda1_2_2. Because it reads the
 * shared selectedText state, a new selection recomposes it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryDropdownMenuBoxLambda1_2_2_1 internal constructor(
  private val selectedText: MutableState<Country>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(text = selectedText.value.name)
    }
}
