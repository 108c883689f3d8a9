/*
 * Composable suffix that draws the standard exposed-dropdown arrow after the country name. The
 * arrow's direction follows the shared expanded flag, which this slot reads each time it composes,
 * so opening or closing the menu recomposes it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CountryDropdownMenuBoxLambda1_2_2_3 internal constructor(
  private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Passes expanded.value straight through, so the arrow points up while the menu is
        // open and down while it is closed.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value,
            )
    }
}
