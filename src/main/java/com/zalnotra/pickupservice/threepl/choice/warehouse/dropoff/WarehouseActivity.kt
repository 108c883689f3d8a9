/*
 * Hosts the warehouse drop-off screen. It renders WarehouseScreen from the Hilt-provided view
 * model's UI state and turns the screen's callbacks into navigation or view-model calls. Data is
 * reloaded on every resume, so the state is refreshed after returning from the proof or map
 * screens.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.pickupservice.threepl.choice.util.gotoMap
import com.zalnotra.pickupservice.threepl.choice.util.gotoWarehouseProof
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarehouseActivity : Hilt_WarehouseActivity() {
    private val viewModel by viewModels<WarehouseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Collection pauses while the activity is below STARTED, and each new state triggers
            // recomposition.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            WarehouseScreen(
                uiState = state,
                onArrivedClick = {
                    Navigator.gotoWarehouseProof(this)
                },
                onMapClick = {
                    Navigator.gotoMap(this, state.stopLocation)
                },
                onSeenError = {
                    viewModel.seenError()
                },
                navigationClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs after the first onCreate and again on each return to the foreground.
        viewModel.loadData()
    }

    companion object {
        /**
         * Starts the activity with an explicit intent that carries no extras.
         */
        fun launch(context: Context) =
            context.startActivity(Intent(context, WarehouseActivity::class.java))
    }
}
