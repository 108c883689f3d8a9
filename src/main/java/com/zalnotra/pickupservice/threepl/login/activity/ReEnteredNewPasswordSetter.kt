/*
 * Writes each string it is called with into the given state, for use as a text-change callback.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

class ReEnteredNewPasswordSetter(private val state: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(passwordInput: String) {
        state.value = passwordInput
    }
}
