/*
 * Draws a pill-shaped outlined button with one line of 12 sp medium Roboto text. The resource-id
 * overload turns its id into a string and hands all arguments to the String overload, which builds
 * the Material 3 OutlinedButton. A private preview shows the default look.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.Black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.Grey84
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.RobotoFontFamily

/**
 * Resolves the id during composition, then passes every argument by position, so this list must
 * keep the String overload's parameter order.
 */
@Composable
fun SkylabOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    onClick: () -> Unit,
    outlineColor: Color = Grey84,
    textColor: Color = Black,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) = SkylabOutlinedButton(
    modifier,
    stringResource(id = text),
    onClick,
    outlineColor,
    textColor,
    enabled,
    contentPadding,
)

@Composable
fun SkylabOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    outlineColor: Color = Grey84,
    textColor: Color = Black,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // CircleShape rounds both ends fully; the border is a 1 dp stroke in outlineColor.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        border = BorderStroke(1.dp, outlineColor),
        contentPadding = contentPadding
    ) {
        // An explicit color overrides the button's content colour, so the label keeps textColor
        // even when enabled is false.
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = RobotoFontFamily
        )
    }
}

@Composable
private fun SkylabOutlineButtonPreview() {
    // Relies on the default outline colour, text colour and padding.
    SkylabOutlinedButton(text = R.string.menu, onClick = {})
}
