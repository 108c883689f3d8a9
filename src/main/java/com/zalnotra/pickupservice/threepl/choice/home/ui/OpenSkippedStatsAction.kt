/*
 * Launches StopsListActivity with a Statistics.Skip built from the skipped value of the home UI
 * state.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import androidx.compose.runtime.State

import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.stops.StopsListActivity
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics

class OpenSkippedStatsAction(
    private val context: Context,
    private val uiState: State<HomeUIState>
) : () -> Unit {
    override fun invoke() {
        // Reading uiState.value inside invoke means each click sends the skipped value current at
        // that moment.
        StopsListActivity.launch(
            context,
            Statistics.Skip(uiState.value.skipped)
        )
    }
}
