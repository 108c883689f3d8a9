/*
 * Draws the decoration around a language dropdown's text field. When invoked with the field's
 * inner content slot, it builds a Material 3 DecorationBox that shows the localized name of the
 * selected language, with white containers and no indicator lines. The MutableState holders are
 * shared with the surrounding dropdown, so writes to them elsewhere recompose this box.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

private class LanguageDropdownTextFieldLambda(
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val selectedLanguage: MutableState<Language>,
    private val expanded: MutableState<Boolean>,
) : @Composable ((@Composable () -> Unit) -> Unit) {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Reading selectedLanguage.value during composition subscribes this call to that state, so
        // picking another language looks up its displayID string again.
        val selectedText = stringResource(selectedLanguage.value.displayID)

        // Only the start and end padding are changed, to 8.dp each. Top and bottom keep the
        // library's label-less defaults.
        TextFieldDefaults.DecorationBox(
            value = selectedText,
            innerTextField = LanguageDropdownMenuBoxLambda1_2_2_1(selectedLanguage),
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None,
            interactionSource = interactionSource,
            suffix = LanguageDropdownMenuBoxLambda1_2_2_2(expanded),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = androidx.compose.ui.graphics.Color.White,
                unfocusedContainerColor = androidx.compose.ui.graphics.Color.White,
                disabledContainerColor = androidx.compose.ui.graphics.Color.Transparent,
                focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            ),
            contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                start = 8.dp,
                end = 8.dp,
            ),
        )
    }
}
