/*
 * Flips the shared password-visibility flag on every call, so two taps bring back the original
 * setting.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibilityLambda(
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
