/*
 * Builds the icon button that shows or hides the password. The shared passwordVisible flag chooses
 * both the icon and its description, and a click flips that flag, which recomposes this button
 * with the other icon.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.login.R

private class PasswordVisibilityButtonLambda(
    private val passwordVisible: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When the password is visible, the button shows ic_visibility with the hide label. When
        // it is hidden, it shows ic_visibility_off with the show label.
        val image = if (passwordVisible.value) {
            com.zalnotra.pickupservice.threepl.core.base.R.drawable.ic_visibility
        } else {
            com.zalnotra.pickupservice.threepl.core.base.R.drawable.ic_visibility_off
        }

        val description = if (passwordVisible.value) {
            stringResource(id = R.string.choice_hide_password)
        } else {
            stringResource(id = R.string.choice_show_password)
        }

        // Keying remember on the state object keeps one toggle instance across recompositions. A
        // new instance is made only when a different MutableState is passed in.
        val togglePasswordVisibility = remember(passwordVisible) {
            TogglePasswordVisibilityLambda(passwordVisible)
        }

        IconButton(
            onClick = togglePasswordVisibility,
            content = PasswordVisibilityIconLambda(image, description),
        )
    }
}
