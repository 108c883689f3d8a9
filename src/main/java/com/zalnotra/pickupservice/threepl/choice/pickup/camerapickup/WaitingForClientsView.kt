/*
 * Shows a fixed "Waiting for clients..." text with 16 dp padding, plus a themed preview of it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme

@Composable
fun WaitingForClientsView() {
    // Text takes its style from whatever theme the caller provides.
    Text(
        text = "Waiting for clients...",
        modifier = Modifier.padding(16.dp)
    )
}

@Composable
@Preview(showBackground = true)
private fun WaitingForClientsView_Preview() {
    SkyLabTheme {
        // This text is written out again rather than calling WaitingForClientsView, so changes to
        // the view must be copied here to show in the preview.
        Text(
            text = "Waiting for clients...",
            modifier = Modifier.padding(16.dp)
        )
    }
}
