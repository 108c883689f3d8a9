/*
 * Launches StopsListActivity with a Statistics.Completed built from the completed value of the
 * home UI state.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import androidx.compose.runtime.State

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.stops.StopsListActivity
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics

class OpenCompletedStatsAction(
    private val context: Context,
    private val uiState: State<HomeUIState>
) : () -> Unit {
    override fun invoke() {
        // uiState is read here at click time rather than at construction, so each launch uses the
        // latest completed value.
        StopsListActivity.launch(
            context,
            Statistics.Completed(uiState.value.completed)
        )
    }
}
