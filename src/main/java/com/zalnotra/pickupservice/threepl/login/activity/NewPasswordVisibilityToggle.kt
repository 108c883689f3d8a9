/*
 * Draws the icon button that shows or hides the new password, with the icon and its label
 * following the given Boolean state.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalnotra.pickupservice.threepl.core.base.R

@Composable
 fun NewPasswordVisibilityToggle(shouldShowNewPassword: MutableState<Boolean>) {

    val visibilityIcon = if (shouldShowNewPassword.value) {
        R.drawable.ic_visibility
    } else {
        R.drawable.ic_visibility_off
    }

    val description = if (shouldShowNewPassword.value) "Hide password" else "Show password"
    // Keyed on the state holder, so one click action is reused across recompositions and rebuilt
    // only when a different holder is passed.
    val onVisibilityClick = remember(shouldShowNewPassword) { ReEnteredVisibilityToggleAction(shouldShowNewPassword) }

    IconButton(onClick = onVisibilityClick) {

        ReEnteredPasswordVisibilityIcon(visibilityIcon, description)
    }
}
