/*
 * Draws the change-password screen in Jetpack Compose: a scrollable form with two masked password
 * fields and a Continue button over a background image, plus loading and error dialogs. All of the
 * screen's state lives outside this code. The caller supplies a State<ResetPasswordState> for
 * loading, error and success, and MutableState holders for both field texts and their show/hide
 * flags. Each edit or toggle writes into those holders, which triggers recomposition. Continue
 * passes the current password and the re-entered value to onChangePasswordClicked with the view
 * model, and the result returns through the state, which opens the dialogs or calls
 * onChangePasswordSuccessful.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.gray86
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ErrorDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.login.R

/**
 * Keeps no state of its own and only reads or writes the holders passed in, so the holders must
 * outlive recomposition (for example by coming from remember) or typed text would reset on each
 * pass. currentPassword is a plain String that is only read, both for the new-password hint and
 * for the change request.
 */
internal class ChangePasswordContent(
    private val state: State<ResetPasswordState>,
    private val onChangePasswordSuccessful: () -> Unit,
    private val scrollState: ScrollState,
    private val viewModel: ChangePasswordViewModel,
    private val newPassword: MutableState<String>,
    private val reEnteredNewPassword: MutableState<String>,
    private val shouldShowNewPassword: MutableState<Boolean>,
    private val currentPassword: String,
    private val shouldShowReEnteredNewPassword: MutableState<Boolean>,
) {
    /**
     * The operator lets an instance be called like a composable function, content(paddingValues);
     * the padding is applied to the Box before its size and background, so the insets stay outside
     * the white area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The white background is filled first and the drawable is painted over it; Fit scales the
        // whole image inside the box, keeping its aspect ratio, anchored at the top centre.
        Box(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(Color.White)
                    .paint(
                        painter = painterResource(id = R.drawable.homepage_bg),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.TopCenter,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The three state checks are independent, so loading, an error and success can all
            // take effect in the same composition pass.
            if (state.value.isLoading) {
                LoadingProgressDialog()
            }
            // The error dialog is composed whenever throwable is non-null; dismissing it goes
            // through onErrorDialogDismissed with the view model, and the dialog only leaves once
            // the state's throwable becomes null.
            state.value.throwable?.let { throwable ->
                ErrorDialog(throwable, onDismissRequest = { onErrorDialogDismissed(viewModel) })
            }
            // The callback runs once when the change succeeds.
            if (state.value.isPassChangedSuccessful) {
                LaunchedEffect(Unit) { onChangePasswordSuccessful() }
            }

            // wrapContentHeight together with verticalScroll lets the form grow taller than the
            // box and scroll instead of being clipped, for example on a short screen.
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.size(48.dp))

                Text(
                    text = stringResource(id = com.zalnotra.pickupservice.threepl.core.base.R.string.login_welcome_to),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo),
                    contentDescription = "logo",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .width(265.dp),
                )

                Spacer(modifier = Modifier.size(24.dp))

                Text(
                    text = stringResource(id = R.string.text_change_password),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                Spacer(modifier = Modifier.size(16.dp))

                // The field displays only newPassword.value, so writing every keystroke back into
                // it is what makes typed text appear; without the write the field would stay
                // unchanged. The supporting hint is recomputed from currentPassword and the new
                // value on every edit.
                OutlinedTextField(
                    value = newPassword.value,
                    onValueChange = {
                        newPassword.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    singleLine = true,
                    placeholder = {
                        Text(
                            text = "Enter New Password",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    },
                    trailingIcon = {
                        val image = if (shouldShowNewPassword.value) {
                            Icons.Filled.Visibility
                        } else {
                            Icons.Filled.VisibilityOff
                        }
                        val description = if (shouldShowNewPassword.value) {
                            "Hide password"
                        } else {
                            "Show password"
                        }

                        IconButton(onClick = { shouldShowNewPassword.value = !shouldShowNewPassword.value }) {
                            // The description is the icon's content description for accessibility
                            // services and flips with the same flag as the image, so Visibility
                            // pairs with "Hide password" and VisibilityOff with "Show password".
                            Icon(imageVector = image, description)
                        }
                    },
                    supportingText = {
                        Text(
                            text = getNewPasswordHintText(currentPassword, newPassword.value),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    visualTransformation =
                        if (shouldShowNewPassword.value) {
                            // None shows the raw characters, while PasswordVisualTransformation
                            // masks each character on screen; the stored value stays the plain
                            // text in both cases.
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                        ),
                    shape = RoundedCornerShape(36.dp),
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = gray86,
                            unfocusedBorderColor = gray86,
                        ),
                )

                // Mirrors the first field but uses its own text and visibility holders, so each
                // field can be shown or hidden on its own. Its hint reads both values, so editing
                // the first field also refreshes this hint.
                OutlinedTextField(
                    value = reEnteredNewPassword.value,
                    onValueChange = {
                        reEnteredNewPassword.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    singleLine = true,
                    placeholder = {
                        Text(
                            text = "Re-Enter New Password",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    },
                    trailingIcon = {
                        val image = if (shouldShowReEnteredNewPassword.value) {
                            Icons.Filled.Visibility
                        } else {
                            Icons.Filled.VisibilityOff
                        }
                        val description = if (shouldShowReEnteredNewPassword.value) {
                            "Hide password"
                        } else {
                            "Show password"
                        }

                        IconButton(onClick = {
                            shouldShowReEnteredNewPassword.value = !shouldShowReEnteredNewPassword.value
                        }) {
                            Icon(imageVector = image, description)
                        }
                    },
                    supportingText = {
                        Text(
                            text = getReEnteredPasswordHintText(reEnteredNewPassword.value, newPassword.value),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    visualTransformation =
                        if (shouldShowReEnteredNewPassword.value) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                        ),
                    shape = RoundedCornerShape(36.dp),
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = gray86,
                            unfocusedBorderColor = gray86,
                        ),
                )

                Spacer(modifier = Modifier.size(32.dp))

                // Only the re-entered value is sent, and it always equals newPassword here because
                // the button is enabled only when the two match. For example, "abc12" in both
                // fields enables it, while "abc12" against "abc13", or whitespace-only text in
                // both fields, keeps it disabled because isNotBlank rejects blank strings. Height
                // is set before the horizontal padding, so the button keeps its 48dp height while
                // its width shrinks by 16dp on each side.
                Button(
                    onClick = {
                        onChangePasswordClicked(viewModel, currentPassword, reEnteredNewPassword)
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 16.dp),
                    // Enabled only when both fields are filled in and match.
                    enabled = newPassword.value.isNotBlank() && reEnteredNewPassword.value.isNotBlank() && (reEnteredNewPassword.value == newPassword.value),
                    colors = ButtonDefaults.buttonColors(containerColor = blue),
                ) {
                    // The label is a fixed English string, like the field placeholders, rather
                    // than a string resource.
                    Text(
                        text = "Continue",
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }

                // Leaves space below the button when the form is scrolled to its end.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
