/*
 * Renders a screen that lists connected clients, with one button per client that passes that
 * client to a disconnect callback, and a start button placed below the list. The caller owns the
 * client list and both callbacks. The view keeps no state of its own and recomposes when those
 * inputs change. Starting can come from the bottom button or from tapping the column itself, and
 * the column tap works only once all names are collected. A preview shows the view inside the app
 * theme with an empty list.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container

/**
 * Rows appear in the order of joinedClient. An empty list shows only the header and the start
 * button.
 */
@Composable
fun StartScanView(
    isAllNameCollected: Boolean,
    joinedClient: List<Client>,
    onStartGame: () -> Unit,
    onDisconnect: (Client) -> Unit
) {
    // Tapping anywhere on the column calls onStartGame only while isAllNameCollected is true. When
    // it is false, the click modifier is disabled.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(container)
            .clickable(enabled = isAllNameCollected, onClick = onStartGame),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            "Connected devices",
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Each row's button passes its own Client to onDisconnect, and index is not used.
            // Every row draws the same shared content lambda, so a row's look does not change with
            // its client.
            itemsIndexed(joinedClient) { index, players ->
                Button(onClick = { onDisconnect(players) }, content = `ComposableSingletons$StartScanViewKt`.lambda_1)

            }
        }
        // Takes the leftover height in the column, which pushes the start box to the bottom.
        Spacer(Modifier.weight(1f))
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .align(Alignment.CenterHorizontally)) {


            // enabled is fixed at true, so this button calls onStartGame whatever the value of
            // isAllNameCollected.
            Button(
                onClick = onStartGame,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                enabled = true,
                content = `ComposableSingletons$StartScanViewKt`.lambda_2)
        }

    }
}

@PreviewScreenSizes
@Composable
fun StartGameView_Preview() {
    SkyLabTheme {
        // Passes true for isAllNameCollected, so the preview shows the clickable-column state with
        // no client rows.
        StartScanView(true, emptyList(), {}, {})
    }
}
