/*
 * Shows a modal dialog with an optional title, an optional message and two text buttons, and
 * passes each button click to the caller's callback. Because dismiss requests are ignored, the
 * dialog stays on screen until the caller stops composing it, so onConfirm and onDismiss must
 * change whatever state shows it.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

/**
 * Both buttons use the same blue, 18sp, medium-weight Roboto style written out separately, so a
 * style change must be made in both places.
 */
@Composable
fun GenericDialog(
    title: String?,
    message: String?,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The 6dp corner radius is passed to the dialog container through the shape argument below.
    val shape = RoundedCornerShape(6.dp)

    // The container is white and the title and message text are black through the content colors,
    // while each button text sets its own blue color.
    AlertDialog(
        // Outside taps and back presses do not close the dialog
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = {
                    Text(
                        text = confirmButtonText,
                        color = blue,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                    )
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = {
                    Text(
                        text = dismissButtonText,
                        color = blue,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                    )
                }
            )
        },
        title = {
            title?.let {
                // A null title leaves this slot empty and draws nothing, but an empty string still
                // draws a Text.
                Text(
                    text = it,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                )
            }
        },
        text = {
            message?.let {
                // A null message likewise leaves the body empty, and its black color comes from
                // textContentColor.
                Text(
                    text = it,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                )
            }
        },
        shape = shape,
        containerColor = white,
        titleContentColor = black,
        textContentColor = black,
    )
}
