/*
 * Flips the given Boolean state each time it is invoked, for use as a no-argument click callback.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

class ReEnteredVisibilityToggleAction(private val state: MutableState<Boolean>) : () ->
Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
