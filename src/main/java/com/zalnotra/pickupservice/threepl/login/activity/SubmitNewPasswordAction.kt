/*
 * Click action that sends the fixed current password and the re-entered password to the view
 * model, reading the re-entered value at click time.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

class SubmitNewPasswordAction(
    private val viewModel: ChangePasswordViewModel,
    private val currentPassword: String,
    private val reEnteredNewPassword: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        viewModel.submitNewPassword(
            currentPassword, reEnteredNewPassword.value
        )
    }
}
