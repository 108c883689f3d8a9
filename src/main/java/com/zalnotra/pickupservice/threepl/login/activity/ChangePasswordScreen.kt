/*
 * Shows a change-password form and switches its content on the view model's reset-password state,
 * which it collects with lifecycle awareness. In Idle the user types a new password twice and
 * submits; that call, together with the current password passed in by the caller, goes to the view
 * model. The view model then moves the state to Validating (a spinner), Success (one call to the
 * caller's success callback) or Failure (an error screen whose primary button calls
 * acknowledgeError). The typed text and visibility toggles live in the composable, not in the view
 * model, so they survive switches between states.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.utils.rememberIMEState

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

    // state is a State object, so each state.value read is a fresh getter call and Kotlin cannot
    // smart-cast it; the Failure branch therefore casts state.value explicitly for every field it
    // reads.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // Holds whether the soft keyboard is shown; it is used only as the key for the scroll effect
    // below.
    val imeState = rememberIMEState()
    // These four holders are remembered at the top level, outside the when, so typed passwords and
    // visibility toggles stay intact while the state goes Idle to Validating or Failure and back
    // to Idle; plain remember does not keep them across activity recreation.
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
            when (state.value) {
                // Only Idle and Failure apply the Scaffold padding; the Validating box fills the
                // whole Scaffold area without it.
                ResetPasswordState.Idle -> {
                    Column(modifier = Modifier.padding(paddingValues)) {
                        // All three flags are false, so the bar shows no settings, language
                        // switcher or return button, and the user cannot leave this screen from
                        // the bar.
                        TopBar(
                            showSystemSetting = false,
                            showLanguageSwitcher = false,
                            showReturnButton = false
                        )
                        // The scroll modifier comes before padding, so the 20dp inset scrolls
                        // together with the content rather than staying fixed around it.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(20.dp)
                        ) {
                            TextRoboto400Size24LH31(
                                text = stringResource(R.string.activity_change_password_change_password_title),
                                color = SkyLabColor.Grey900
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            SpannableTextLabel(
                                modifier = Modifier.width(320.dp),
                                prefix = stringResource(R.string.activity_change_password_change_password_subtitle_prefix),
                                mainText = stringResource(R.string.activity_change_password_change_password_subtitle_main_text),
                                suffix = stringResource(R.string.activity_change_password_change_password_subtitle_suffix)
                            )
                            Spacer(modifier = Modifier.height(25.dp))

                            // Toggling the trailing icon flips shouldShowNewPassword, which drives
                            // both isPasswordVisible and the icon's description: starting hidden,
                            // the description reads the show text, and after one tap the text
                            // becomes readable and the description changes to the hide text.
                            TextField(
                                labelText = stringResource(R.string.activity_change_password_change_password_new_password_label),
                                value = newPassword.value,
                                placeholderText = stringResource(R.string.activity_change_password_change_password_new_password_placeholder),
                                isPassword = true,
                                isPasswordVisible = shouldShowNewPassword.value,
                                modifier = Modifier
                                    .padding(top = 28.dp)
                                    .fillMaxWidth(),
                                onValueChanged = { newPassword.value = it },
                                trailingIcon = {
                                    val image = if (shouldShowNewPassword.value) R.drawable.ic_eye else R.drawable.ic_eye
                                    val description = if (shouldShowNewPassword.value) stringResource(R.string.activity_change_password_change_password_hide_password) else stringResource(R.string.activity_change_password_change_password_show_password)
                                    IconButton(onClick = { shouldShowNewPassword.value = !shouldShowNewPassword.value }) {
                                        Icon(
                                            imageVector = ImageVector.vectorResource(image),
                                            contentDescription = description
                                        )
                                    }
                                },
                                helperText = stringResource(R.string.activity_change_password_change_password_password_helper_text)
                            )

                            // Only this second field receives state.value.errorMessage, so an
                            // error carried by the current state appears under the re-entered
                            // password and not under the first field.
                            TextField(
                                labelText = stringResource(R.string.activity_change_password_change_password_new_password_label),
                                value = reEnteredNewPassword.value,
                                placeholderText = stringResource(R.string.activity_change_password_change_password_reenter_new_password_label),
                                isPassword = true,
                                errorMessage = state.value.errorMessage,
                                isPasswordVisible = shouldShowReEnteredNewPassword.value,
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .fillMaxWidth(),
                                onValueChanged = { reEnteredNewPassword.value = it },
                                trailingIcon = {
                                    val image = if (shouldShowReEnteredNewPassword.value) R.drawable.ic_eye else R.drawable.ic_eye
                                    val description = if (shouldShowReEnteredNewPassword.value) stringResource(R.string.activity_change_password_change_password_hide_password) else stringResource(R.string.activity_change_password_change_password_show_password)
                                    IconButton(onClick = {
                                        shouldShowReEnteredNewPassword.value =
                                            !shouldShowReEnteredNewPassword.value
                                    }) {
                                        Icon(
                                            imageVector = ImageVector.vectorResource(image),
                                            contentDescription = description
                                        )
                                    }
                                }
                            )

                            Spacer(modifier = Modifier.weight(1f))

                            // The screen does not compare the two entries itself; it forwards
                            // newPassword, reEnteredNewPassword and currentPassword positionally,
                            // so this order must match the changePassword parameter order.
                            PrimaryButton(
                                enabled = true,
                                text = stringResource(R.string.activity_change_password_change_password_button_title),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 20.dp),
                                onClick = { viewModel.changePassword(newPassword.value, reEnteredNewPassword.value, currentPassword) },
                                backgroundColor = SkyLabColor.BlackButton,
                                textColor = SkyLabColor.Grey900
                            )
                        }
                    }

                }

                // Shown while the request is in flight; the form is not composed here, but its
                // remembered text values stay alive at the function level.
                ResetPasswordState.Validating -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Spinner and label are centred both ways by the Column's arrangement
                            // and alignment, inside a Box that is itself centred.
                            CircularProgressIndicator(color = SkyLabColor.Grey900)
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                style = Roboto400_16LH24_GREY900,
                                text = stringResource(R.string.activity_change_password_change_password_validating),
                                textAlign = TextAlign.Center,
                                color = SkyLabColor.Grey900
                            )
                        }
                    }
                }

                ResetPasswordState.Success -> {
                    // The SingleEvent is remembered inside the Success branch, so a new instance
                    // is created each time the state enters Success after leaving it.
                    val singleEvent = remember { SingleEvent() }
                    // The callback is reached only on a composition where get() returns true; if a
                    // later recomposition gets false, the effect leaves composition and its empty
                    // onDispose runs.
                    if (singleEvent.get()) {
                        // Keying on Unit makes the effect body run once when it enters
                        // composition, so recompositions while still in Success do not call
                        // onChangePasswordSuccessful again.
                        DisposableEffect(Unit) {
                            onChangePasswordSuccessful()
                            onDispose {
                                // do nothing
                            }
                        }
                    }
                }

                is ResetPasswordState.Failure -> FailureScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    headerText = (state.value as ResetPasswordState.Failure).errorHeader,
                    descriptionText = (state.value as ResetPasswordState.Failure).errorDescription,
                    backButtonEnabled = false,
                    primaryButtonText = (state.value as ResetPasswordState.Failure).primaryButtonText,
                    primaryOnClickEvent = { viewModel.acknowledgeError() },
                    secondaryButtonText = (state.value as ResetPasswordState.Failure).secondaryButtonText,
                    secondaryOnClickEvent = (state.value as ResetPasswordState.Failure).secondaryButtonAction
                )
            }
        }
    }

}

/**
 * Renders the screen with an empty current password and a no-op success callback; the view model
 * still comes from the default hiltViewModel argument.
 */
@Preview
@Composable
fun ResetPasswordScreenPreview() = ChangePasswordScreen("") {
    // do nothing
}
