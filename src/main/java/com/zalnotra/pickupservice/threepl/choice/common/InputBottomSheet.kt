/*
 * Draws a full-screen dimmed overlay with a fixed-height card pinned to its bottom edge, for
 * typing a reason and saving it. The card holds a header (title, close button, save button), a
 * text field and a character counter. Edits go only into local state seeded from `text`, and the
 * caller sees them only when Save passes the current content to `onSave`. Neither button hides the
 * sheet itself, so the caller must stop composing it from its callbacks.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blackTransparent
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.dividerColor

/**
 * `text` is only the starting value of the field, and `maxChars` is used only in the counter
 * label.
 */
@Composable
fun InputBottomSheet(
    modifier: Modifier = Modifier,
    text: String = "",
    maxChars: Int = 1000,
    onDismissRequest: () -> Unit = {},
    onSave: (text: String) -> Unit = {}
) {
    // The click handler swallows taps on the dimmed background
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(blackTransparent)
            .then(modifier)
            .clickable { }
    ) {
        // Taking all the leftover height with weight 1 pushes the card down to the bottom of the
        // overlay.
        Spacer(
            modifier = Modifier
                .background(Color.Transparent)
                .weight(1f)
        )
        // Only the top corners are rounded, so the card sits flush with the bottom of the screen
        // like a sheet.
        Card(
            modifier = Modifier.height(256.dp),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        ) {
            // The state is remembered without a key, so it is built once from `text`; if the
            // caller later passes a different `text` while the sheet stays composed, the field
            // keeps the user's edits instead of resetting.
            var content by remember { mutableStateOf(text) }
            Column(Modifier) {
                // The Box stacks its children, so the title is centred across the full width while
                // the two buttons are pinned to the start and end edges over it.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(id = R.string.choice_input_reason),
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Closing hands back no text, so anything typed since opening is dropped
                    // unless Save was pressed first.
                    IconButton(
                        onClick = { onDismissRequest() },
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(24.dp)
                            .align(Alignment.CenterStart)
                    ) {
                        Icon(Icons.Outlined.Close, null)
                    }
                    // The lambda reads `content` when clicked, so `onSave` gets the text as it is
                    // at that moment, e.g. the untouched `text` if nothing was edited.
                    TextButton(
                        onClick = { onSave.invoke(content) },
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                    ) {
                        Text("Save")
                    }
                }
                Divider(color = dividerColor)
                // Weight 1 lets the field fill the card height left between the divider and the
                // counter; every container and border colour is white so the field blends into the
                // card.
                TextField(
                    value = content,
                    onValueChange = { content = it },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        disabledContainerColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.White
                    )
                )
                // Shows the current length against the limit, e.g. "12 / 1000" after typing twelve
                // characters with the default `maxChars`.
                Text(
                    text = "${content.length} / $maxChars",
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.End)
                )
            }
        }
    }
}

/**
 * The preview runs with all defaults: an empty field, a "0 / 1000" counter and buttons that do
 * nothing.
 */
@Preview
@Composable
private fun InputBottomSheetPreview() {
    SkyLabTheme {
        InputBottomSheet()
    }
}
