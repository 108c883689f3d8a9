/*
 * Text presets built on one private function. Each public variant fixes a size and weight, while
 * the shared body adds Roboto and ellipsis on overflow. The caller sets only the text, modifier,
 * line limit and alignment.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.widget

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

/**
 * Long text is cut at maxLines with an ellipsis. With the one-line default, anything wider than
 * the space ends in an ellipsis.
 */
@Composable
private fun TText(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    modifier: Modifier,
    maxLines: Int,
    textAlign: TextAlign?,
) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = robotoFontFamily,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
    )
}

/**
 * Largest preset, at 22 sp bold on one line.
 */
@Composable
fun T2Text(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, textAlign: TextAlign? = null) =
    TText(text, 22.sp, FontWeight.Bold, modifier, maxLines, textAlign)

/**
 * The only preset with no default line limit, so its text wraps fully. RadioGroup uses it for
 * option labels.
 */
@Composable
fun T3Text(text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    TText(text, 16.sp, FontWeight.Normal, modifier, maxLines, textAlign)

@Composable
fun T4Text(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, textAlign: TextAlign? = null) =
    TText(text, 15.sp, FontWeight.Medium, modifier, maxLines, textAlign)

/**
 * Resolves the string resource first. It takes no maxLines or alignment, so the result is always
 * one line with default alignment.
 */
@Composable
fun T4Text(@StringRes textId: Int, modifier: Modifier = Modifier) =
    T4Text(text = stringResource(textId), modifier = modifier)

/**
 * The numbers do not follow size: at 18 sp, T5 is larger than T3 and T4.
 */
@Composable
fun T5Text(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, textAlign: TextAlign? = null) =
    TText(text, 18.sp, FontWeight.Bold, modifier, maxLines, textAlign)

/**
 * Smallest preset, at 14 sp regular on one line.
 */
@Composable
fun T6Text(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, textAlign: TextAlign? = null) =
    TText(text, 14.sp, FontWeight.Normal, modifier, maxLines, textAlign)
