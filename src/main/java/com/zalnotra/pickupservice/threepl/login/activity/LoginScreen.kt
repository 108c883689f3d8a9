/*
 * Builds the Compose login screen. A stateful entry point holds the chosen country and language,
 * the typed credentials and the password visibility. A stateless content composable draws either a
 * loading spinner or the form, plus any error, email-verification or forced-update dialog that the
 * view model's LoginUiState calls for. Edits flow up through callbacks into the entry point's
 * state, and the login tap hands the current values to the view model, whose state flow then
 * decides what is drawn. Country and language are picked through read-only fields that open modal
 * radio-list dialogs; each dialog keeps a draft choice and reports it back only on OK.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.gray85
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.DialogImpl
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.RadioGroup
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T2Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T3Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T4Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T5Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T6Text
import com.zalnotra.pickupservice.threepl.core.base.i18n.Company
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language
import com.zalnotra.pickupservice.threepl.core.base.network.ApiException
import com.zalnotra.pickupservice.threepl.core.base.network.BaseException
import com.zalnotra.pickupservice.threepl.core.base.network.StatusCode
import com.zalnotra.pickupservice.threepl.login.BuildConfig
import com.zalnotra.pickupservice.threepl.login.R
import com.zalnotra.pickupservice.threepl.login.R.string

import java.net.URLEncoder

/**
 * Stateful entry point: owns the form state, collects the view model's state, and wires each
 * callback of Content either to local state or to the view model. All navigation parameters
 * default to no-ops, so callers pass only the ones they need.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    onOpenResetPassword: (countryCode: String) -> Unit = {},
    onResetPasswordRequired: (oldPassword: String) -> Unit = {},
    onLoginSuccess: () -> Unit = {},
    onLogoTap: () -> Unit = {},
    onUpdate: () -> Unit = {},
    onCompanionModeClicked: () -> Unit = {},
) {
    // When I18NMgr has no company, Company.LEX_SG is used only to seed the initial country.
    val company = I18NMgr.getInstance().getCompany() ?: Company.LEX_SG
    // Country and language use plain remember, so they return to the company default whenever this
    // composable is recreated without saved state. The three text and toggle values below use
    // rememberSaveable and are kept.
    var country by remember { mutableStateOf(company.country) }
    // Starts on the country's last listed language. LanguageDropdownMenuBox uses the same rule, so
    // the value sent on login and the value shown in the field agree.
    var language by remember { mutableStateOf(country.languages.last()) }
    var userName by rememberSaveable { mutableStateOf("") }
    var passWord by rememberSaveable { mutableStateOf("") }
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // Lifecycle-aware collection: the flow is collected only while the lifecycle is at least
    // STARTED, and each new LoginUiState recomposes Content.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // A successful login leads home; a server-required reset leads to the change-password screen
    // with the password just typed.
    LaunchedEffect(state.isSuccess, state.needResetPassword) {
        if (state.isSuccess) onLoginSuccess()
        if (state.needResetPassword) onResetPasswordRequired(passWord.trim())
    }

    // Theme from the core base module, wrapping the whole screen.
    SkyLabTheme {
        Scaffold { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Content is stateless. Every value it shows comes from here, and every change it
                // reports is written back here or forwarded to the view model.
                Content(
                    modifier = Modifier.fillMaxSize(),
                    country = country,
                    onCountrySelected = {
                        country = it;
                        language = country.languages.last()
                    },
                    language = language,
                    onLanguageSelected = { language = it },
                    userName = userName,
                    onUserNameChanged = { userName = it },
                    password = passWord,
                    onPasswordChanged = { passWord = it },
                    onForgotPasswordClicked = {
                        onOpenResetPassword(country.code.lowercase())
                    },
                    onCallActionClicked = viewModel::onCallActionClicked,
                    onLoginButtonClicked = {
                        viewModel.onLoginButtonClicked(
                            country = country,
                            language = language,
                            companyName = I18NMgr.getInstance().getCompany()?.code ?: "",
                            username = userName,
                            password = passWord,
                        )
                    },
                    onLogoTap = { onLogoTap() },
                    onUpdate = onUpdate,
                    loginUiState = state,
                    onRefreshClicked = { viewModel.clearLoginState() },
                    passwordVisible = passwordVisible,
                    onPasswordVisibleChanged = { passwordVisible = it },
                    onCompanionModeClicked = onCompanionModeClicked,
                )
            }
        }
    }
}

/**
 * Draws the screen from the given values only. The three dialogs are checked in order (error,
 * email verification, update) and can stack, because each flag is tested on its own. The loading
 * flag swaps the whole form for a spinner, but it does not hide the dialogs above it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(
    modifier: Modifier,
    country: Country,
    onCountrySelected: (Country) -> Unit,
    language: Language,
    onLanguageSelected: (Language) -> Unit,
    userName: String,
    onUserNameChanged: (String) -> Unit,
    password: String,
    onPasswordChanged: (String) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onCallActionClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onLogoTap: () -> Unit,
    onUpdate: () -> Unit,
    onRefreshClicked: () -> Unit,
    loginUiState: LoginUiState,
    passwordVisible: Boolean,
    onPasswordVisibleChanged: (Boolean) -> Unit,
    onCompanionModeClicked: () -> Unit,
) {
    // Captured here so the dialog click handlers, which run outside composition, can read strings
    // and start activities.
    val context = LocalContext.current
    // An error dialog appears whenever the state carries an exception; it stays until
    // onRefreshClicked asks the view model to clear the state.
    if (loginUiState.error != null) {
        // Copied to a local val so the smart casts in the checks below work on a stable value.
        val exception = loginUiState.error
        // The message is picked by exception type. Example: an ApiException with code SERVER_ERROR
        // gives api_500. A BaseException that is not an ApiException gives network_error. Any
        // other Throwable gives the generic try-again text.
        val message = if (exception is BaseException) {
            if (exception is ApiException) {
                // Only these status codes have dedicated text; every other API code falls through
                // to the generic retry message.
                when (exception.code) {
                    // Forbidden and unauthorised share one message, so callers cannot tell them
                    // apart from the text.
                    StatusCode.FORBIDDEN,
                    StatusCode.UNAUTHORISED,
                        -> stringResource(string.api_401)

                    StatusCode.SERVER_ERROR -> stringResource(string.api_500)
                    else -> stringResource(string.common_error_try_again)
                }
            } else stringResource(string.network_error)
        } else stringResource(string.common_error_try_again)

        // OK, tapping outside and back all call onRefreshClicked, so every way of closing the
        // dialog clears the error through the view model.
        AlertDialog(
            onDismissRequest = onRefreshClicked,
            confirmButton = {
                TextButton(onClick = onRefreshClicked, content = { T4Text(R.string.common_ok) })
            },
            title = { T2Text(text = context.getString(string.common_tips)) },
            text = { T3Text(text = message) }
        )
    }

    // Shown when the view model reports that the account's email still needs verifying; every
    // button and dismissal clears the state afterwards.
    if (loginUiState.shouldVerifyEmail) {
        // maxLines of Int.MAX_VALUE on both texts lets long translations wrap fully instead of
        // being cut off.
        AlertDialog(
            modifier = Modifier.padding(24.dp),
            containerColor = MaterialTheme.colorScheme.background,
            onDismissRequest = onRefreshClicked,
            title = {
                T5Text(
                    text = stringResource(R.string.account_verify_email_error),
                    maxLines = Int.MAX_VALUE
                )
            },
            text = {
                T6Text(
                    text = stringResource(R.string.account_verify_email_tips),
                    maxLines = Int.MAX_VALUE,
                    textAlign = TextAlign.Start
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    if (country == Country.PH) {
                        // Form-encodes the title for the query string; the space becomes '+',
                        // giving "Email+Verification".
                        val scheme = URLEncoder.encode("Email Verification", "UTF-8")
                        // Only for Country.PH, opens an in-app deep link. Its embedded page path
                        // is built from the lowercased country ISO code and the ISO code of the
                        // country's first language, not the language the user selected.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, "pickup://service/openurl?scheme=$scheme&url=https://portal.example/account/verify-email/${country.code.lowercase()}/${country.languages.first().serverCode}".toUri())
                        )
                    }
                    onRefreshClicked()
                }) {
                    // Whatever the country, the state is cleared after this tap, so the dialog
                    // closes even when no link is opened.
                    T4Text(text = stringResource(R.string.got_it_btn_with_space))
                }
            },
            dismissButton = {
                TextButton(onClick = onRefreshClicked) {
                    // Cancel only clears the state; no link is opened.
                    T4Text(text = stringResource(R.string.common_cancel))
                }
            }
        )
    }

    // Forced-update dialog: the dismiss handler is empty, so back and outside taps do nothing.
    // Update is the only button, and this code never clears the flag.
    if (loginUiState.needToUpdate) {
        // Same padding and background as the verification dialog, so the two look alike.
        AlertDialog(
            modifier = Modifier.padding(24.dp),
            containerColor = MaterialTheme.colorScheme.background,
            onDismissRequest = {},
            title = { T5Text(text = stringResource(R.string.find_new_version)) },
            text = {
                T6Text(
                    text = stringResource(R.string.please_update_app_to_latest,), textAlign = TextAlign.Start,
                )
            },
            confirmButton = {
                TextButton(onClick = onUpdate) {
                    // Tapping runs the caller's onUpdate; whether the dialog then goes away
                    // depends on the view model's next state.
                    T4Text(text = stringResource(R.string.update))
                }
            },
        )
    }

    // While loading, the caller's modifier is applied to the spinner box instead of the form, so
    // it fills the same space.
    if (loginUiState.isLoading) {
        // The caller's fillMaxSize modifier makes this box cover the screen, so the spinner
        // centres on the whole area.
        Box(modifier = modifier) {
            // A fixed 64 dp indicator, centred with the box's align scope.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center)
            )
        }

    } else {
        // The form scrolls vertically so that small screens or an open keyboard can still reach
        // the lower buttons.
        Column(
            modifier = modifier
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Weighted spacers sit above the logo, below the build info and above the companion
            // button.
            Spacer(modifier = Modifier.weight(1f))

            // Tint Unspecified draws the logo drawable in its own colours. The logo is also
            // tappable and forwards to onLogoTap.
            Icon(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onLogoTap() },
                tint = Color.Unspecified,
            )

            // Shows BuildConfig.VERSION_NAME at half the current content alpha, marking it as
            // secondary text.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Version: ${BuildConfig.VERSION_NAME}",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = LocalContentColor.current.copy(alpha = 0.5f)
                ),
            )

            // Shows the build time from the generated BuildConfig, styled like the version line.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "BUILD_TIME: ${BuildConfig.BUILD_TIME}",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = LocalContentColor.current.copy(alpha = 0.5f)
                ),
            )

            Spacer(modifier = Modifier.weight(1f))

            // The field shows the country passed in. A confirmed pick goes back through
            // onCountrySelected, which in LoginScreen also resets the language.
            CountryDropdownMenuBox(
                modifier = Modifier.fillMaxWidth(),
                selectedCountry = country,
                onCountrySelected = onCountrySelected,
            )

            Spacer(modifier = Modifier.size(12.dp))

            // Receives only the country, not the current language; the field derives its initial
            // language from the country itself.
            LanguageDropdownMenuBox(
                modifier = Modifier.fillMaxWidth(),
                country = country,
                onLanguageSelected = onLanguageSelected
            )

            // Fixed 12 dp gaps separate the pickers and the input fields.
            Spacer(modifier = Modifier.size(12.dp))

            // Mobile
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = userName,
                onValueChange = onUserNameChanged,
                label = {
                    Text(
                        text = stringResource(R.string.please_input_mobile_number)
                    )
                },
                prefix = { Text(text = country.phoneNumberCode) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_account),
                        contentDescription = null,
                    )
                },
                trailingIcon = {
                    IconButton(
                        onClick = { onCallActionClicked() },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Contacts,
                                contentDescription = null,
                            )
                        },
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )

            // The calling-code prefix on the mobile field above is only shown, never added to
            // userName, so login receives the number exactly as typed. The Number keyboard is only
            // a hint and does not filter pasted characters.
            Spacer(modifier = Modifier.size(12.dp))

            // Password
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChange = onPasswordChanged,
                label = { Text(stringResource(R.string.please_input_your_password)) },
                visualTransformation = if (passwordVisible) {
                    // When visible, the password text is drawn as typed.
                    VisualTransformation.None
                } else {
                    // Masks each character while keeping the real value in password.
                    PasswordVisualTransformation()
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_password),
                        contentDescription = null,
                    )
                },
                trailingIcon = {
                    IconButton(
                        onClick = { onPasswordVisibleChanged(!passwordVisible) },
                        content = {
                            Icon(
                                imageVector = if (passwordVisible) {
                                    // The icon shows the current visibility state, and tapping it
                                    // sends the negated flag upward.
                                    Icons.Default.Visibility
                                } else {
                                    Icons.Default.VisibilityOff
                                },
                                contentDescription = null,
                            )
                        },
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )

            // Space before the right-aligned forgot-password link.
            Spacer(modifier = Modifier.size(12.dp))

            // The leading weighted spacer pushes the forgot-password button to the right edge.
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.weight(1f))
                // Tapping forwards the lowercased country code to the reset flow, so a code of
                // "SG" would be sent as "sg".
                TextButton(
                    onClick = onForgotPasswordClicked,
                    content = { T4Text(R.string.forget_password) }
                )
            }

            // A larger gap separates the login button from the link above.
            Spacer(modifier = Modifier.size(20.dp))

            // Login carries no validation here; empty fields are passed straight to the view
            // model.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onLoginButtonClicked,
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                T4Text(R.string.login)
            }

            // Pushes the companion-mode button toward the bottom, away from the login button.
            Spacer(modifier = Modifier.weight(1f))

            // Enters companion mode through the caller's callback, with no login state involved.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onCompanionModeClicked,
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                T4Text(R.string.run_companion_mode)
            }
        }
    }
}

/**
 * Read-only field showing the chosen country. Tapping it opens SelectCountryDialog instead of a
 * dropdown list, and a confirmed pick updates the shown name and is reported to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryDropdownMenuBox(
    modifier: Modifier,
    selectedCountry: Country,
    onCountrySelected: (Country) -> Unit,
) {
    // Controls whether the selection dialog is in composition.
    var expanded by remember { mutableStateOf(false) }
    // Seeded once from selectedCountry and not keyed, so later changes to the parameter are not
    // shown. The field shows only choices confirmed through the dialog.
    var selectedText by remember { mutableStateOf(selectedCountry) }
    // Shared by the decoration box so its label and outline follow the text field's focus and
    // press state.
    val interactionSource = remember { MutableInteractionSource() }
    val enabled = true
    val singleLine = true

    // The caller's modifier goes on this outer Box, so width settings such as fillMaxWidth apply
    // to the whole picker.
    Box(modifier) {
        // Each expand request toggles the flag, so a second tap on the anchor closes the dialog
        // again.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // readOnly together with the empty onValueChange means the text can change only
            // through the dialog. menuAnchor makes this field the tap target that toggles
            // expanded.
            BasicTextField(
                value = selectedText.name,
                onValueChange = { },
                readOnly = true,
                modifier = Modifier.menuAnchor(),
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        singleLine = singleLine,
                        value = selectedText.name,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        label = { Text(stringResource(R.string.country)) },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_country),
                                contentDescription = null,
                            )
                        },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.MoreHoriz,
                                contentDescription = null,
                            )
                        },
                        contentPadding = OutlinedTextFieldDefaults.contentPadding(
                            start = 0.dp,
                            bottom = 0.dp,
                            end = 0.dp,
                            top = 0.dp
                        ),
                        container = {
                            OutlinedTextFieldDefaults.ContainerBox(
                                false,
                                false,
                                remember { MutableInteractionSource() })

                        }
                    )
                })
            // The dialog is composed only while expanded, so its draft selection starts over from
            // the current choice each time it opens.
            if (expanded) {
                // Offers every country in Country.ALL_COUNTRIES. OK commits the choice, and both
                // OK and Cancel reset expanded through onDismissRequest.
                SelectCountryDialog(
                    countries = Country.ALL_COUNTRIES,
                    selectedCountry = selectedText,
                    onSubmitButtonClick = {
                        selectedText = it
                        onCountrySelected(it)
                    },
                    onDismissRequest = { expanded = false },
                )
            }
        }
    }
}

/**
 * Language counterpart of CountryDropdownMenuBox, restricted to the given country's languages.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun LanguageDropdownMenuBox(
    modifier: Modifier,
    country: Country,
    onLanguageSelected: (Language) -> Unit,
) {
    // A snapshot list of the country's languages, used both for the default and for the dialog's
    // options.
    val languages = country.languages.toList()
    // Keyed on country, so choosing a new country resets the shown language to that country's last
    // language, matching the reset in LoginScreen. Example: for a country whose languages end with
    // English, the field switches to English.
    var selectedText by remember(country) { mutableStateOf(languages.last()) }
    // Not keyed on country, so the open or closed state carries over across country changes.
    var expanded by remember { mutableStateOf(false) }
    // Shared by the decoration box so its label and outline follow the field's focus and press
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    val enabled = true
    val singleLine = true

    // The caller's modifier goes on this outer Box, so width settings apply to the whole picker.
    Box(modifier) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // Shows the localized display name of the chosen language, read from its displayID
            // resource.
            BasicTextField(
                value = stringResource(selectedText.displayID),
                onValueChange = { },
                readOnly = true,
                modifier = Modifier.menuAnchor(),
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        singleLine = singleLine,
                        value = stringResource(selectedText.displayID),
                        innerTextField = innerTextField,
                        enabled = enabled,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        label = { Text(stringResource(R.string.message_language)) },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Language,
                                contentDescription = null,
                            )
                        },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.MoreHoriz,
                                contentDescription = null,
                            )
                        },
                        contentPadding = OutlinedTextFieldDefaults.contentPadding(
                            start = 0.dp,
                            bottom = 0.dp,
                            end = 0.dp,
                            top = 0.dp
                        ),
                        container = {
                            OutlinedTextFieldDefaults.ContainerBox(
                                false,
                                false,
                                remember { MutableInteractionSource() })

                        }
                    )
                })

            // The dialog exists only while expanded, so a new draft is taken from selectedText on
            // each opening.
            if (expanded) {
                // Lists only the current country's languages; a confirmed pick is stored locally
                // and forwarded to the caller.
                SelectLanguageDialog(
                    languages = languages,
                    selectedLanguage = selectedText,
                    onSubmitButtonClick = {
                        selectedText = it
                        onLanguageSelected(it)
                    },
                    onDismissRequest = { expanded = false },
                )
            }
        }
    }
}

/**
 * Modal picker holding a draft country in local state. Radio taps change only the draft; OK sends
 * it to onSubmitButtonClick and then closes, while Cancel, back and outside taps close without
 * reporting anything.
 */
@Composable
@Suppress("EffectKeys")
fun SelectCountryDialog(
    countries: List<Country>,
    selectedCountry: Country,
    onSubmitButtonClick: (selectedCountry: Country) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Back presses and outside taps both route to onDismissRequest, the same path Cancel uses.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // 16 dp padding keeps the rounded panel away from the screen edges.
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(10.dp),
        ) {
            // The radio list sits above a right-aligned button row.
            Column {
                // Shadows the parameter with local draft state, remembered once per dialog
                // composition.
                var selectedCountry by remember { mutableStateOf(selectedCountry) }

                // The modifier lets the radio list scroll when there are too many countries to
                // fit, keeping the buttons reachable. Each option is labelled by its nameID
                // resource.
                RadioGroup(
                    modifier = Modifier.then(
                        DialogImpl.classic.scrollOnOverflow(rememberScrollState())
                    ),
                    radios = countries,
                    radioText = { it.name },
                    selected = selectedCountry,
                    onSelectedChanged = { selectedCountry2 ->
                        selectedCountry = selectedCountry2
                    },
                )

                // Gap between the radio list and the button row.
                Spacer(modifier = Modifier.size(8.dp))

                // The weighted spacer pushes Cancel and OK to the right edge, 8 dp apart.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(
                        onClick = onDismissRequest,
                        content = { T4Text(text = stringResource(R.string.common_cancel)) },
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // Submit runs before dismiss, so the caller has the new value before expanded
                    // turns false.
                    TextButton(
                        onClick = {
                            onSubmitButtonClick(selectedCountry)
                            onDismissRequest()
                        },
                        content = { T4Text(text = stringResource(R.string.common_ok)) },
                    )
                }
            }
        }
    }
}

/**
 * Same draft-then-confirm dialog as SelectCountryDialog, for languages labelled by their displayID
 * resources.
 */
@Composable
@Suppress("EffectKeys")
fun SelectLanguageDialog(
    languages: List<Language>,
    selectedLanguage: Language,
    onSubmitButtonClick: (selectedLanguage: Language) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Back presses and outside taps route to onDismissRequest, as Cancel does.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // Rounded panel, inset 16 dp from the screen edges.
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(10.dp),
        ) {
            // The language list sits above the right-aligned buttons.
            Column {
                // Local draft that shadows the parameter; it is thrown away unless OK is tapped.
                var selectedLanguage by remember { mutableStateOf(selectedLanguage) }

                // Scrolls when the list is longer than the dialog can show.
                RadioGroup(
                    modifier = Modifier.then(DialogImpl.classic.scrollOnOverflow(rememberScrollState())),
                    radios = languages,
                    radioText = { stringResource(it.displayID) },
                    selected = selectedLanguage,
                    onSelectedChanged = { selectedLanguage2 ->
                        selectedLanguage = selectedLanguage2
                    },
                )

                // Gap between the list and the buttons.
                Spacer(modifier = Modifier.size(8.dp))

                // The weighted spacer right-aligns Cancel and OK.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(
                        onClick = onDismissRequest,
                        content = { T4Text(text = stringResource(R.string.common_cancel)) },
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // Commits the draft, then closes the dialog through the same callback Cancel
                    // uses.
                    TextButton(
                        onClick = {
                            onSubmitButtonClick(selectedLanguage)
                            onDismissRequest()
                        },
                        content = { T4Text(text = stringResource(R.string.common_ok)) },
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview that renders LoginScreen with all default callbacks and the default view
 * model parameter.
 */
@Preview(name = "LoginScreen")
@Composable
fun LoginScreenPreview() {
    LoginScreen()
}

internal val loginLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.phone_or_email),
        color = gray85,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val loginLambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val loginLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.login)
    )
}
internal val loginLambda4: @Composable RowScope.() -> Unit = {
    Text(
        text = "Companion mode"
    )
}
