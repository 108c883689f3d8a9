/*
 * Draws the button that shows or hides the re-entered password; a true state picks the visibility
 * icon with the label "Hide password", and false picks the off icon with "Show password".
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.annotation.DrawableRes
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalnotra.pickupservice.threepl.core.base.R

@Composable
 fun ReEnteredPasswordVisibilityToggle(reEnteredNewPassword: MutableState<Boolean>) {

    @DrawableRes val visibilityIcon = if (reEnteredNewPassword.value) {
        R.drawable.ic_visibility
    } else {
        R.drawable.ic_visibility_off
    }

    val description = if (reEnteredNewPassword.value) "Hide password" else "Show password"
    // Keyed on the state holder, so one toggle action is reused across recompositions and onClick
    // stays the same object.
    val onVisibilityClick = remember(reEnteredNewPassword) { ReEnteredVisibilityToggleAction(reEnteredNewPassword) }

    IconButton(onClick = onVisibilityClick) {

        ReEnteredPasswordVisibilityIcon(visibilityIcon, description)
    }
}
