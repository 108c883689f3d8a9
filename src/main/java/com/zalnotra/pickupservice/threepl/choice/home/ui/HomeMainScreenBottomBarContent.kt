/*
 * Draws the home screen's bottom bar as a composable function object, showing a full-width
 * drop-off button only while the observed UI state says the warehouse is visible.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.util.gotoWarehouse
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator

/** Bottom bar content for [HomeMainScreen]; shows the drop-off button while the warehouse is visible. */
internal class HomeMainScreenBottomBarContent(
    private val uiState: State<HomeUIState>,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading uiState.value here subscribes to state changes, so the bar appears or disappears
        // when isWarehouseVisible flips. When it is false nothing is emitted and the bottom slot
        // stays empty.
        if (uiState.value.isWarehouseVisible) {
            // Top padding is zero and the sides are 16dp. The click navigates to the warehouse
            // using the context given to the constructor.
            BottomAppBar(
                containerColor = white,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 0.dp),
                tonalElevation = 10.dp,
                content = {
                    SkylabFilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = R.string.text_drop_off_to_warehouse,
                        onClick = { Navigator.gotoWarehouse(context) },
                    )
                },
            )
        }
    }
}
