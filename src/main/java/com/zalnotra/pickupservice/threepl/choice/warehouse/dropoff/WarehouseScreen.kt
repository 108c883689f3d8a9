/*
 * Renders the warehouse drop-off screen as stateless Compose UI, driven entirely by a
 * WarehouseUiState and a set of callback lambdas. WarehouseScreen stacks a scrolling stop-details
 * card under a toolbar and pins a two-button action bar to the bottom of the same Box. When the
 * state asks for it, an error dialog or a loading dialog is layered on top. MainContent shows its
 * optional rows only when their strings are non-empty, and BottomContent enables both actions only
 * once isWarehouseFound is true. Every user action leaves through a callback, and the only state
 * kept here is the remembered scroll position.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ErrorDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabOutlinedButton
import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack

/**
 * Every callback defaults to a no-op, so a caller such as the preview can pass only uiState and
 * still get a fully drawn screen.
 */
@Composable
internal fun WarehouseScreen(
    uiState: WarehouseUiState,
    onArrivedClick: () -> Unit = {},
    onMapClick: () -> Unit = {},
    onSeenError: () -> Unit = {},
    navigationClick: () -> Unit = {},
) {
    SkyLabTheme {
        // Box draws its children in declaration order, so the bottom bar and any dialog paint over
        // the scrolling content declared before them.
        Box(
            modifier = Modifier
                .background(container)
                .fillMaxSize()
        ) {
            Column {
                ChoiceToolbar(
                    title = R.string.title_warehouse,
                    navigationClick = navigationClick
                )
                MainContent(uiState)
            }
            // Aligning this column to BottomCenter pins the action card to the Box's bottom edge,
            // however tall the content column above it grows.
            Column(modifier = Modifier.align(BottomCenter)) {
                BottomContent(
                    uiState,
                    onMapClick = onMapClick,
                    onArrivedClick = onArrivedClick
                )
            }
            // Only ShowError produces UI here; Nothing and any other event type draw nothing from
            // this block.
            when (val event = uiState.uiEvent) {
                WarehouseUiEvent.Nothing -> Unit

                is WarehouseUiEvent.ShowError -> {
                    // The dialog stays on screen for as long as uiEvent remains ShowError, so
                    // dismissing it must go through onSeenError for the caller to replace the
                    // event.
                    ErrorDialog(event.error) {
                        onSeenError()
                    }
                }

                else -> {}
            }
            // The loading dialog is composed last, so it sits above the error dialog when both
            // apply. Its empty onDismiss means the user cannot close it, and it disappears only
            // when isLoading turns false.
            if (uiState.isLoading) {
                LoadingProgressDialog(onDismiss = {})
            }
        }
    }
}

@Composable
private fun BottomContent(
    uiState: WarehouseUiState,
    onMapClick: () -> Unit,
    onArrivedClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // Both buttons take weight 1f and so split the remaining width equally. On a 360dp-wide
        // screen, 360 minus 32 of padding minus 16 of spacing leaves 312, giving each button
        // 156dp.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both actions share the isWarehouseFound flag, so navigation and arrival are disabled
            // together until the warehouse is known.
            SkylabOutlinedButton(
                modifier = Modifier.weight(1f),
                text = R.string.text_navigation,
                enabled = uiState.isWarehouseFound,
                onClick = onMapClick,
                contentPadding = PaddingValues(0.dp)
            )
            SkylabFilledButton(
                modifier = Modifier.weight(1f),
                text = R.string.text_arrived_warehouse,
                enable = uiState.isWarehouseFound,
                onClick = onArrivedClick,
                contentPadding = PaddingValues(0.dp)
            )
        }
    }
}

@Composable
private fun MainContent(uiState: WarehouseUiState) {
    // Vertical scrolling keeps a long address reachable on short screens, but the pinned bottom
    // bar is drawn over the lower part of this area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // contentDescription is null, which marks the image as decorative, so accessibility
            // services skip it.
            Image(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .size(128.dp)
                    .align(CenterHorizontally),
                painter = painterResource(id = R.drawable.ic_next_stop),
                contentDescription = null
            )
            Text(
                modifier = Modifier.align(CenterHorizontally),
                text = stringResource(id = R.string.choice_next_stop),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                color = black
            )
            // An empty stopName hides the whole row, icon included, instead of showing a bare
            // location icon.
            if (uiState.stopName.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_location_circle),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(CenterVertically)
                            .padding(horizontal = 16.dp),
                        text = uiState.stopName,
                        color = black
                    )
                }
            }

            // The time range appears only when both ends are present; with "08:00" and "21:00" it
            // reads "08:00 - 21:00", and a single missing end hides the line entirely.
            if (uiState.scheduledFrom.isNotEmpty() && uiState.scheduledTo.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    text = "${uiState.scheduledFrom} - ${uiState.scheduledTo}",
                    color = black
                )
            }
            // The address is always composed, even when empty, and its 24dp bottom padding
            // provides the card's bottom spacing. With no explicit color, it falls back to the
            // theme's default text color.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 16.dp),
                text = uiState.stopAddress,
            )
        }
    }
}

/**
 * isWarehouseFound is false here, so the preview shows both bottom buttons disabled, with a
 * default LocationPack and no dialog.
 */
@Preview
@Composable
private fun WarehouseScreenPreview() {
    WarehouseScreen(
        uiState = WarehouseUiState(
            isLoading = false,
            stopName = "Sample Warehouse",
            stopAddress = "1 Example Road, Sample District 10000",
            scheduledFrom = "08:00",
            scheduledTo = "21:00",
            stopLocation = LocationPack(),
            isWarehouseFound = false,
            uiEvent = WarehouseUiEvent.Nothing
        )
    )
}
