/*
 * Shows a modal loading indicator: a white rounded card with a blue circular spinner and, when
 * given, a line of text below it. Back press and outside taps do not close it, so it stays on
 * screen while the caller keeps it in composition.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Composable
fun LoadingProgressDialog(
    additionalInfo: String? = null,
    onDismiss: () -> Unit = {},
) {
    // With both dismiss options off, neither back press nor an outside tap triggers
    // onDismissRequest.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Background comes before padding, so the 32dp padding lies inside the white rounded card.
        Box(
            modifier = Modifier
                .background(
                    color = white,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(16.dp),
                    color = blue
                )
                // Null, empty or whitespace-only text, such as "  ", shows the spinner alone with
                // no Text.
                if (!additionalInfo.isNullOrBlank()) {
                    Text(
                        text = additionalInfo
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun LoadingProgressDialogPreview() {
    // The empty info string fails the blank check, so the preview shows only the spinner.
    LoadingProgressDialog("", {})
}
