/*
 * Draws the warehouse send-proof screen: a toolbar, a white card whose body is built from the UI
 * state and the add and remove image callbacks, and a finish button pinned to the bottom. The
 * screen holds no state of its own. Everything it shows comes from WarehouseProofUiState, and
 * every user action goes out through the callbacks. When the state reports success, an effect
 * sends the user home, and while the state reports loading, a progress dialog is shown.
 * BottomContent reads only the finish-enabled flag and forwards the tap.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator

@Composable
fun WarehouseScreen(
    uiState: WarehouseProofUiState,
    navigationClick: () -> Unit = WarehouseProofScreenWarehouseScreenClosure,
    onAddImageClick: () -> Unit = WarehouseProofScreenWarehouseScreenClosure2,
    onRemoveImageClick: (String) -> Unit = WarehouseProofScreenWarehouseScreenClosure3,
    onFinishedClick: () -> Unit = WarehouseProofScreenWarehouseScreenClosure4
) {
    val context = LocalContext.current
    // The effect is keyed on isSuccess, so it reruns only when that flag changes, not on every
    // recomposition. A state that is already true on first composition navigates at once.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) Navigator.gotoHome(context)
    }

    SkyLabTheme {
        // Box children are laid out in declaration order, so later children draw above earlier
        // ones: the bottom bar sits over the top column wherever they overlap.
        Box(
            modifier = Modifier
                .background(container)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ChoiceToolbar(
                    title = R.string.title_warehouse_send_proof,
                    navigationClick = navigationClick
                )
                // The card is inset 16dp from each side. Its content calls the helper's returned
                // function with the card's column scope as receiver, passing the state and both
                // image callbacks.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 4.dp
                    ),
                    content = {
                        WarehouseProofScreenWarehouseScreenClosure5x1x1x1(uiState, onAddImageClick, onRemoveImageClick)(this)
                    }
                )
            }
            // BottomCenter alignment comes from the Box scope, so the finish bar stays at the
            // bottom of the screen however tall the top column grows.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BottomContent(uiState, onFinishedClick)
            }
            // The dialog stays composed only while isLoading is true and leaves as soon as the
            // flag turns false.
            if (uiState.isLoading) {
                LoadingProgressDialog(onDismiss = WarehouseProofScreenWarehouseScreenClosure5x1x3)
            }
        }
    }
}

/**
 * Shows a full-width, square-cornered white bar holding the finish button, which is enabled
 * exactly when state.isFinishedEnabled is true.
 */
@Composable
private fun BottomContent(
    state: WarehouseProofUiState,
    onFinishedClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        // Weight 1f lets the lone button fill the width left after 16dp of padding on each side.
        // The 16dp spacing applies only between children, so with one child it adds nothing.
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SkylabFilledButton(
                modifier = Modifier
                    .weight(1f),
                text = R.string.text_warehouse_finished,
                onClick = onFinishedClick,
                enable = state.isFinishedEnabled,
                contentPadding = PaddingValues(0.dp)
            )
        }
    }
}

/**
 * Passes only uiState, so all four callbacks keep their defaults in the preview.
 */
@Composable
@Preview(name = Devices.NEXUS_5, showBackground = true, showSystemUi = false)
private fun WarehouseScreenPreview() {
    WarehouseScreen(
        uiState = WarehouseProofUiState(false, true, listOf("Hello World"), 3, false)
    )
}
