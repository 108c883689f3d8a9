/*
 * Renders the stops screen body inside the given padding. It reads the view model's UI state,
 * shows a loading dialog while loading, and hands the stop list to a separate row-content closure.
 * That closure shares two remembered states with this one: the selected stop and whether the
 * actions sheet is shown. Row interactions therefore decide when the bottom sheet opens here and
 * which stop its actions target.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.MoreActionsBottomSheet
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

/**
 * Implements the composable function type directly, so an instance can be passed wherever a
 * padding-taking content lambda is expected.
 */
internal class StopsListMainViewStopsListMainViewClosure1x2(
    private val viewModel: StopsListViewModel,
    private val context: Context,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.background(colorResource(R.color.background)).padding(paddingValues)) {
            // Collection follows the lifecycle, so this state only updates while the screen is at
            // least started.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            if (uiState.value.isLoading) {
                LoadingProgressDialog()
            }
            val stops = uiState.value.stops
            val selectedStopState = remember { mutableStateOf<Stop?>(null) }
            val showMoreActionsState = remember { mutableStateOf(false) }
            // When there are no stops, scrolling is turned off.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = stops.isNotEmpty(),
                content = StopsListMainViewStopsListMainViewClosure1x2x1x1(stops, showMoreActionsState, selectedStopState, context, viewModel))
            // The selected stop only offers the error action when its sync failed.
            val selectedDetails = stops.firstOrNull { it.stop.stopId == selectedStopState.value?.stopId }
            // Recomputed on every recomposition. For example, a selected stop with isSyncError
            // true yields one error action placed before the two primary ones; any other selection
            // yields none.
            val tempActions = if (selectedDetails != null && selectedDetails.isSyncError) listOf(stringResource(R.string.choice_view_errors) to StopsListMainViewStopsListMainViewSyncErrorClosure1x2x1x1(context, selectedDetails)) else emptyList()
            // Built only on first composition. Its closures capture the selection state object
            // rather than its value, so they read the current selection when invoked.
            val primaryActionsState = remember {
                mutableStateOf(
                    listOf(context.getString(R.string.text_send_text) to StopsListMainViewStopsListMainViewActionWithClickEventsClosure1x2x1x1x1(context, selectedStopState),
                        context.getString(R.string.text_view_package_list) to StopsListMainViewStopsListMainViewActionWithClickEventsClosure1x2x1x1x2(context, selectedStopState)))
            }
            if (showMoreActionsState.value) {
                val allActions = tempActions + primaryActionsState.value
                // Keyed on the state object, so the same dismiss closure is reused across
                // recompositions.
                MoreActionsBottomSheet(allActions, remember(showMoreActionsState) { StopsListMainViewStopsListMainViewClosure1x2x1x2x1(showMoreActionsState) })
            }
        }
    }
}
