/*
 * Wraps the Material 3 TextField in a rounded, white-backed field with no indicator line, an
 * optional string-resource placeholder and an optional leading icon, both tinted grey84. The
 * caller owns the text: value is shown as given and each edit goes back through onValueChange, so
 * the field changes only when the caller passes a new value. A preview renders one instance with a
 * search icon.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey84
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Composable
fun SkylabTextField(
    modifier: Modifier = Modifier,
    @StringRes placeHolder : Int? = null,
    value: String,
    onValueChange: ((String) -> Unit),
    leadingIcon: ImageVector? = null
) {
    val shape: Shape = RoundedCornerShape(12.dp)
    // Only the unfocused container colour is set here; the indicator is transparent in every
    // state, so no underline shows.
    val colors = TextFieldDefaults.colors(
        unfocusedContainerColor = white,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = {
            placeHolder?.let {
                Text(stringResource(it), color = grey84)
            }
        },
        leadingIcon = leadingIcon?.let {
            {
                Icon(it,"", tint = grey84)
            }
        } ,
        shape = shape,
        colors = colors,
    )
}

@Preview
@Composable
private fun SkylabTextFieldPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SkylabTextField(
            value = "Test",
            onValueChange = {},
            leadingIcon = Icons.Rounded.Search
        )
    }

}
