/*
 * Wraps the home body in a Material3 Surface that is inset by the padding values supplied by the
 * caller. The UI state, view model, context, Play availability flag and update callback are
 * forwarded unchanged to HomeMainScreenBodyContent, which does all the rendering and event wiring.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

@Composable
internal fun HomeMainScreenSurfaceContent(
    values: PaddingValues,
    uiState: State<HomeUIState>,
    isGooglePlayAvailable: Boolean,
    onUpdate: () -> Unit,
    viewModel: HomeViewModel,
    context: Context,
) {
    // Padding is applied to the Surface, so the body and its dialogs live inside the inset area.
    Surface(modifier = Modifier.padding(values)) {
        HomeMainScreenBodyContent(
            uiState = uiState,
            viewModel = viewModel,
            context = context,
            isGooglePlayAvailable = isGooglePlayAvailable,
            onUpdate = onUpdate,
        )
    }
}
