/*
 * Shows a full-width red warning while the new password typed so far equals the current password,
 * and shows nothing otherwise.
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
 fun SameAsCurrentPasswordWarning(
    currentPassword: String,
    newPassword: MutableState<String>,
) {
    // Blank input is excluded, so an empty field that matches an empty current password raises no
    // warning; the comparison is exact and case-sensitive.
    if (newPassword.value.isNotBlank() && newPassword.value == currentPassword) {
        Text(
            text = stringResource(R.string.text_warning_new_password_must_be_different_from_current_password),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Red
        )
    }
}
