/*
 * A callable that submits the login form to the view model each time it is invoked.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

private class LoginSubmitAction(
        private val viewModel: LoginViewModel,
        private val username: MutableState<String>,
        private val password: MutableState<String>,
    ) : () -> Unit {
        override fun invoke() {
            // Both values are trimmed, so "  ann " is submitted as "ann".
            viewModel.login(username.value.trim(), password.value.trim())
        }
    }
