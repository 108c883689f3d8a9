/*
 * Builds the read-only field decoration for the country selector. It wraps the name, flag and
 * arrow slot classes and passes them to TextFieldDefaults.DecorationBox as the
 * inner text, prefix and suffix. All three slots hold the same selectedText and expanded state
 * objects that this class received at construction. Changing those states therefore redraws the
 * slots without creating a new decoration object.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

/**
 * enabled and singleLine are passed unchanged to the box. The box uses interactionSource to tell
 * focused from unfocused when it chooses colours.
 */
internal class CountryDropdownMenuBoxLambda1_2_2 internal constructor(
  private val enabled: Boolean,
  private val singleLine: Boolean,
  private val interactionSource: MutableInteractionSource,
  private val selectedText: MutableState<Country>,
  private val expanded: MutableState<Boolean>,
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The containers are white when focused or unfocused and transparent when disabled. Both
     * indicator lines are transparent, so no underline is drawn. The padding is 8 dp on each side,
     * with no space reserved for a label.
     */
    @Composable
    override operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The flag goes before the text, the dropdown arrow after it.
        TextFieldDefaults.DecorationBox(value = selectedText.value.name,
            innerTextField = CountryDropdownMenuBoxLambda1_2_2_1(selectedText),
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            prefix = CountryDropdownMenuBoxLambda1_2_2_2(selectedText),
            suffix = CountryDropdownMenuBoxLambda1_2_2_3(expanded),
            colors = TextFieldDefaults.colors(focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent ),
            contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(start=8.dp,
                end=8.dp))
    }
}
