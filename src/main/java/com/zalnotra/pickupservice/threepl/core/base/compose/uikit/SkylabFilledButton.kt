/*
 * Draws a pill-shaped Material 3 filled button in two overloads: one always shows a text label
 * from a string resource, the other can show an icon, a label or both. Both pass the caller's
 * enable flag straight to the Button and use a separate container color while disabled. Both add
 * an outline only in the disabled state. A preview renders enabled and disabled variants of each
 * overload.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey30
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey84
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

/**
 * Label-only overload. Because text is a non-null Int here, calls that pass only text and onClick
 * resolve to this overload, since Int is more specific than Int?.
 */
@Composable
fun SkylabFilledButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    onClick: () -> Unit,
    enable: Boolean = true,
    containerColor: Color = blue,
    disabledContainerColor: Color = grey30,
    borderStrokeWidth: Dp = 1.dp,
    borderColor: Color = grey84,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // The border is set only when disabled: with enable false the defaults give a 1.dp grey84
    // outline around the grey30 container, and with enable true no border is drawn.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor
        ),
        border = if (enable) null else BorderStroke(borderStrokeWidth, borderColor),
        contentPadding = contentPadding
    ) {
        Text(
            text = stringResource(text),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily
        )
    }
}
/**
 * Overload with an optional icon and label; if both are null the button keeps its shape and
 * padding but shows no content.
 */
@Composable
fun SkylabFilledButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int? = null,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    enable: Boolean = true,
    containerColor: Color = blue,
    disabledContainerColor: Color = grey30,
    borderStrokeWidth: Dp = 1.dp,
    borderColor: Color = grey84,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor
        ),
        border = if (enable) null else BorderStroke(borderStrokeWidth, borderColor),
        contentPadding = contentPadding
    ) {
        // The icon is emitted before the label, so it sits to the left of the label in the
        // button's row content.
        icon?.let { id ->
            Image(
                painter = painterResource(id = id),
                contentDescription = ""
            )
            // The 8.dp gap is added only when a label follows the icon, so an icon-only button
            // gets no trailing space.
            text?.let {
                Spacer(modifier = Modifier.width(8.dp))
            }

        }
        // The label is outside the icon block, so it still shows when no icon is given.
        text?.let {
            Text(
                text = stringResource(id = it),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            )
        }
    }
}

@Preview
@Composable
private fun SkylabFilledButtonPreview() {
    // Stacks the four variants top-to-bottom and start-aligned for side-by-side comparison in the
    // preview.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label only and enabled, which resolves to the first overload.
        SkylabFilledButton(
            text = R.string.menu,
            onClick = {
            },
            enable = true
        )
        SkylabFilledButton(
            text = R.string.menu,
            onClick = {
            },
            enable = false
        )
        // Both icon and label, so this shows the icon, the 8.dp spacer and the label in order.
        SkylabFilledButton(
            text = R.string.menu,
            icon = R.drawable.ic_hamburger,
            onClick = {
            },
            enable = true
        )
        // Icon-only and disabled: grey30 container with the outline and no spacer.
        SkylabFilledButton(
            icon = R.drawable.ic_hamburger,
            onClick = {
            },
            enable = false
        )
    }
}
