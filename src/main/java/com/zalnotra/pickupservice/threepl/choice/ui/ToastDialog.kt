/*
 * Shows short toast-style messages as undimmed Compose dialogs that close themselves after three
 * seconds. ToastDialog stacks a caller-supplied icon, centered white text and an optional action
 * slot on a rounded toastDialogBackground panel. The success, failed and warning variants only
 * fill the icon slot with a tinted Material icon, and the warning one also supplies an uppercased
 * outlined button that calls onButtonClick. Both the timeout and a user dismissal go through onDismiss,
 * so the caller must stop composing the dialog there or it stays on screen.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.error
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.success
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.toastDialogBackground
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.warning
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabOutlinedButton
import kotlinx.coroutines.delay

@Composable
fun ToastDialog(
    text: String,
    action: @Composable (() -> Unit)? = null,
    icon: @Composable () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Dismiss automatically after three seconds
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so the timer starts once per entry into composition and
        // does not restart on recomposition. If the caller removes the dialog earlier, the
        // coroutine is cancelled and onDismiss is not called a second time by the timer.
        delay(3000L)
        onDismiss()
    }
    // Back press or a tap outside the panel is routed to the same onDismiss as the timeout.
    Dialog(
        onDismissRequest = { onDismiss() }
    ) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)
        // The background is applied before the padding, so the rounded panel also covers the 16dp
        // inner padding. Its width is 80% of the width the dialog allows.
        Column(
            modifier = Modifier
                .background(color = toastDialogBackground, shape = RoundedCornerShape(12.dp))
                .fillMaxWidth(0.8f)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn at whatever size the caller gives it, for example 32dp for the
            // success variant and 36dp for the others.
            icon()
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = text,
                color = white,
                textAlign = TextAlign.Center
            )
            // The extra spacer is added only with an action, so a toast without one has no empty
            // gap below the text.
            action?.let {
                Spacer(modifier = Modifier.height(16.dp))
                it()
            }
        }
    }
}

/**
 * No action is passed, so only the icon and the text are shown.
 */
@Composable
fun SuccessToastDialog(
    message: String,
    onDismiss: () -> Unit = {}
) = ToastDialog(
    message,
    icon = {
        Image(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(success)
        )
    },
    onDismiss = onDismiss
)

@Composable
fun FailedToastDialog(
    message: String,
    onDismiss: () -> Unit = {}
) = ToastDialog(
    message,
    icon = {
        Image(
            imageVector = Icons.Default.Block,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            colorFilter = ColorFilter.tint(error)
        )
    },
    onDismiss = onDismiss
)

/**
 * The button label is uppercased, for example "undo" becomes "UNDO". Its border and text use the
 * warning color at 0.8 alpha, while the icon uses it at full strength.
 */
@Composable
fun WarningToastDialog(
    message: String,
    buttonMessage: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit = {},
) = ToastDialog(
    message,
    action = {
        SkylabOutlinedButton(
            modifier = Modifier.height(28.dp),
            text = buttonMessage.uppercase(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            onClick = onButtonClick,
            outlineColor = warning.copy(alpha = 0.8f),
            textColor = warning.copy(alpha = 0.8f),
        )
    },
    icon = {
        Image(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            colorFilter = ColorFilter.tint(warning)
        )
    },
    onDismiss = onDismiss
)
