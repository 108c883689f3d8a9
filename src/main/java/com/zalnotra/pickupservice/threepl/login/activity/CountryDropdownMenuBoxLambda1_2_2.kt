/*
 * Builds the read-only field decoration for the country selector. It wraps the name, flag and
 * arrow slot classes in composableLambda and passes them to TextFieldDefaults.DecorationBox as the
 * inner text, prefix and suffix. All three slots hold the same selectedText and expanded state
 * objects that this class received at construction. Changing those states therefore redraws the
 * slots without creating a new decoration object.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override
    /**
     * The containers are white when focused or unfocused and transparent when disabled. Both
     * indicator lines are transparent, so no underline is drawn. The padding is 8 dp on each side,
     * with no space reserved for a label.
     */
    operator fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // This lambda takes an extra parameter, so it uses a wider mask. changed masked with
        // 0b1010001 must equal 0b0010000, meaning bit 4 is set and bits 0 and 6 are clear. For
        // example, 16 skips, while 17 sets bit 0 and runs the body.
        if (changed and 0b1010001 == 0b0010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Each composableLambda key passed to the box equals the key that its slot class
                // passes to traceEventStart. A fixed key lets the runtime find the same lambda
                // again on every recomposition.
                traceEventStart(2131042205, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.CountryDropdownMenuBox.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:334)")
            }
            // The flag goes before the text, the dropdown arrow after it.
            TextFieldDefaults.DecorationBox(value = selectedText.value.name,
                innerTextField = composableLambda(composer,
                    535694990,
                    true,
                    CountryDropdownMenuBoxLambda1_2_2_1(selectedText)),
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                prefix = composableLambda(composer,
                    120401701,
                    true,
                    CountryDropdownMenuBoxLambda1_2_2_2(selectedText)),
                suffix = composableLambda(composer,
                    1215228134,
                    true,
                    CountryDropdownMenuBoxLambda1_2_2_3(expanded)),
                colors = TextFieldDefaults.colors(focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent ),
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(start=8.dp,
                    end=8.dp))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
