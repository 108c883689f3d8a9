/*
 * Shows a full-width red warning while the re-entered password differs from the new password, and
 * shows nothing otherwise.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.login.R

@Composable
 fun PasswordMismatchWarning(
    reEnteredNewPassword: MutableState<String>,
    newPassword: MutableState<String>,
) {
    // Nothing shows until something non-blank is re-entered; with new password "abc1", re-entering
    // "abc" warns and re-entering "abc1" does not.
    if (reEnteredNewPassword.value.isNotBlank() &&
        reEnteredNewPassword.value != newPassword.value
    ) {
        Text(
            text = stringResource(R.string.text_warning_new_password_does_not_match),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Red
        )
    }
}
