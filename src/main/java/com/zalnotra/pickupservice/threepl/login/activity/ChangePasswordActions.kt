/*
 * The change-password form's helpers: the submit and error-dismiss actions and the supporting texts
 * under the two fields (a warning when the new password equals the current one or the entries
 * differ, the plain hint otherwise).
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.login.R

internal fun onChangePasswordClicked(
    viewModel: ChangePasswordViewModel,
    currentPassword: String,
    reEnteredNewPassword: MutableState<String>,
) = SubmitNewPasswordAction(viewModel, currentPassword, reEnteredNewPassword).invoke()

internal fun onErrorDialogDismissed(viewModel: ChangePasswordViewModel) = viewModel.acknowledgeError()

@Composable
internal fun getNewPasswordHintText(currentPassword: String, newPassword: String): String =
    if (newPassword.isNotBlank() && newPassword == currentPassword) {
        stringResource(R.string.text_warning_new_password_must_be_different_from_current_password)
    } else {
        stringResource(R.string.text_hint_new_password)
    }

@Composable
internal fun getReEnteredPasswordHintText(reEnteredNewPassword: String, newPassword: String): String =
    if (reEnteredNewPassword.isNotBlank() && reEnteredNewPassword != newPassword) {
        stringResource(R.string.text_warning_new_password_does_not_match)
    } else {
        stringResource(R.string.text_hint_re_enter_new_password)
    }
