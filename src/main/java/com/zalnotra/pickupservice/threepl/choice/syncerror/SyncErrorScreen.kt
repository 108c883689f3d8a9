/*
 * Renders a screen for one stop: a toolbar titled with the stop name, a scrolling list with one
 * row per event in the UI state, and a white bottom card holding a retry button. SyncScreen is the
 * entry point. It passes the state to MainContent for the list and to BottomContent for the
 * button. It forwards back and retry taps to the caller's callbacks. The retry button is enabled
 * only while some event is still Waiting.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.Toolbar
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType

/**
 * Holds no state of its own, and both callbacks default to no-ops, so the screen can be shown
 * without wiring up navigation or retry.
 */
@Composable
fun SyncScreen(
    stopName: String,
    uiState: SyncErrorUiState,
    onGoBack: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    SkyLabTheme {
        // Box layers its children in order, so the bottom column is drawn over the lower part of
        // the toolbar-and-list column and stays pinned to the bottom edge instead of scrolling
        // with the list.
        Box(Modifier.background(color = container).fillMaxSize()) {
            Column {
                Toolbar(
                    title = stopName,
                    titleColor = black,
                    toolbarColor = container,
                    navigationIcon = lambda1,
                    navigationClick = { onGoBack() },
                    optionMenuWithClickAction = {},
                )
                MainContent(uiState)
            }
            Column(Modifier.align(Alignment.BottomCenter)) {
                BottomContent(uiState, onRetryClick)
            }
        }
    }
}

@Composable
private fun MainContent(uiState: SyncErrorUiState) {
    LazyColumn {
        val events = uiState.events
        // Each event is passed together with its position in the list; an empty events list
        // renders no rows.
        itemsIndexed(events) { index, event ->
            SyncErrorItem(index, event)
        }
    }
}

@Composable
private fun BottomContent(state: SyncErrorUiState, onRetryClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) stretches the single button across the row, minus the 16 dp padding.
            SkylabFilledButton(
                modifier = Modifier.weight(1f),
                text = R.string.text_retry,
                onClick = onRetryClick,
                enable = state.events.any { it.status == EventStatus.Waiting },
                contentPadding = PaddingValues(0.dp)
            )
        }
    }
}

@Preview
@Composable
private fun SyncErrorScreenPreview() {
    // Both sample events are Done, so the preview shows the retry button disabled.
    SyncScreen(
        stopName = "Choice", uiState = SyncErrorUiState(
            events = listOf(
                Event(
                    type = EventType.Arrive,
                    batchId = "",
                    status = EventStatus.Done,
                    payload = "",
                    error = "Hello world 1",
                    retry = 1
                ),
                Event(
                    type = EventType.Pickup,
                    batchId = "",
                    status = EventStatus.Done,
                    payload = "",
                    error = "Hello world 2",
                    retry = 1
                )
            )
        )
    )
}
