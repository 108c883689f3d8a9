/*
 * Dismiss handler that closes the country menu by setting the shared expanded flag to false,
 * whatever it held before.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

internal class CountryDropdownMenuBoxLambda1_2_4_1 internal constructor(
  private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        false.also { it ->
            expanded.value = it
        }
    }
}
