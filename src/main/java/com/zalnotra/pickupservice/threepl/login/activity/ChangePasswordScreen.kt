/*
 * Shows the change-password form over the view model's ResetPasswordState, which it collects with
 * lifecycle awareness: ChangePasswordContent draws the two password fields and Continue, a loading
 * dialog while the change runs, an error dialog that calls acknowledgeError, and calls the caller's
 * success callback once. The typed text and visibility toggles live in the composable, not in the
 * view model.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.gray85
import com.zalnotra.pickupservice.threepl.core.base.utils.rememberIMEState
import com.zalnotra.pickupservice.threepl.login.R

/**
 * The caller supplies the current password and a success callback; the view model defaults to the
 * Hilt-provided instance scoped to the current navigation entry or activity.
 */
@Composable
fun ChangePasswordScreen(
    currentPassword: String,
    onChangePasswordSuccessful: () -> Unit,
    viewModel: ChangePasswordViewModel = hiltViewModel()
) {

    val state = viewModel.state.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // Holds whether the soft keyboard is shown; it is used only as the key for the scroll effect
    // below.
    val imeState = rememberIMEState()
    // Plain remember does not keep these holders across activity recreation.
    val newPassword = remember { mutableStateOf("") }
    val reEnteredNewPassword = remember { mutableStateOf("") }
    val shouldShowNewPassword = remember { mutableStateOf(false) }
    val shouldShowReEnteredNewPassword = remember { mutableStateOf(false) }

    // Keep the form scrolled to the bottom while the keyboard is shown
    LaunchedEffect(key1 = imeState.value) {
        // The effect restarts on every keyboard show or hide, but only scrolls when the keyboard
        // appears; hiding it leaves the scroll position unchanged.
        if (imeState.value) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    SkyLabTheme {
        Scaffold { paddingValues ->
            ChangePasswordContent(
                state = state,
                onChangePasswordSuccessful = onChangePasswordSuccessful,
                scrollState = scrollState,
                viewModel = viewModel,
                newPassword = newPassword,
                reEnteredNewPassword = reEnteredNewPassword,
                shouldShowNewPassword = shouldShowNewPassword,
                currentPassword = currentPassword,
                shouldShowReEnteredNewPassword = shouldShowReEnteredNewPassword,
            )(paddingValues)
        }
    }

}

/**
 * Renders the screen with an empty current password and a no-op success callback; the view model
 * still comes from the default hiltViewModel argument.
 */
@Preview
@Composable
fun ResetPasswordScreenPreview() = ChangePasswordScreen("", onChangePasswordSuccessful = {
    // do nothing
})

internal val changePasswordLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_hint_new_password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val changePasswordLambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_hint_re_enter_new_password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val changePasswordLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.text_change_password)
    )
}
