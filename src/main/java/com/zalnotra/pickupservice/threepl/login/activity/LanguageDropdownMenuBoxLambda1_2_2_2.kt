/*
 * Composable trailing arrow for the language selector, drawn by
 * ExposedDropdownMenuDefaults.TrailingIcon. It reads the shared expanded flag on every
 * composition, so the arrow flips whenever the menu opens or closes.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LanguageDropdownMenuBoxLambda1_2_2_2 internal constructor(
  private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value,)
    }
}
