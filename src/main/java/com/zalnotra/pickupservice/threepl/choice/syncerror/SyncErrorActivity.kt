/*
 * Shows the sync state of one stop and lets the user start a new sync. Callers open it through
 * launch, which packs the stop and its arrived, skipped and completed times and offline ids into
 * Intent extras. The activity reads those extras lazily and renders SyncScreen from the view
 * model's state. Each resume asks the view model to load data for the three offline ids, while
 * refresh only enqueues a background sync through WorkManager.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.WorkManager
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SyncErrorActivity : Hilt_SyncErrorActivity() {
    /**
     * The extra keys are private, so launch is the only code shown that builds a correctly keyed
     * intent for this screen.
     */
    companion object {
        private const val EXTRA_STOP_ID = "extra_stop_id"
        private const val EXTRA_STOP_NAME = "extra_stop_name"
        private const val EXTRA_ARRIVED_TIME = "extra_arrived_time"
        private const val EXTRA_ARRIVED_ID = "extra_arrived_offline_id"
        private const val EXTRA_SKIP_TIME = "extra_skipped_time"
        private const val EXTRA_SKIP_ID = "extra_skipped_offline_id"
        private const val EXTRA_COMPLETE_TIME = "extra_completed_time"
        private const val EXTRA_COMPLETE_ID = "extra_completed_offline_id"

        fun launch(
            context: Context,
            stopId: String,
            stopName: String,
            arrivedTime: Long,
            arrivedOfflineId: String,
            skippedTime: Long,
            skippedOfflineId: String,
            completedTime: Long,
            completedOfflineId: String
        ) {
            val intent = Intent(context, SyncErrorActivity::class.java).apply {
                putExtra(EXTRA_STOP_ID, stopId)
                putExtra(EXTRA_STOP_NAME, stopName)
                putExtra(EXTRA_ARRIVED_TIME, arrivedTime)
                putExtra(EXTRA_ARRIVED_ID, arrivedOfflineId)
                putExtra(EXTRA_SKIP_TIME, skippedTime)
                putExtra(EXTRA_SKIP_ID, skippedOfflineId)
                putExtra(EXTRA_COMPLETE_TIME, completedTime)
                putExtra(EXTRA_COMPLETE_ID, completedOfflineId)
            }
            context.startActivity(intent)
        }
    }
    
    private val viewModel: SyncErrorViewModel by viewModels()
    /**
     * Extras are read lazily because the intent is not yet attached while fields are initialised.
     * A missing string becomes an empty string, and a missing time becomes -1.
     */
    private val stopId by lazy { intent.getStringExtra(EXTRA_STOP_ID) ?: "" }
    private val stopName by lazy { intent.getStringExtra(EXTRA_STOP_NAME) ?: "" }
    
    private val arrivedTime by lazy { intent.getLongExtra(EXTRA_ARRIVED_TIME, -1L) }
    private val arrivedId by lazy { intent.getStringExtra(EXTRA_ARRIVED_ID) ?: "" }

    private val skipTime by lazy { intent.getLongExtra(EXTRA_SKIP_TIME, -1L) }
    private val skipId by lazy { intent.getStringExtra(EXTRA_SKIP_ID) ?: "" }

    private val completeTime by lazy { intent.getLongExtra(EXTRA_COMPLETE_TIME, -1L) }
    private val completeId by lazy { intent.getStringExtra(EXTRA_COMPLETE_ID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // State is collected only while the activity is at least started, so updates made
            // while it was hidden appear when it returns.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            SyncScreen(
                stopName = stopName,
                uiState = state,
                onGoBack = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onRetryClick = {
                    val workManager = WorkManager.getInstance(this)
                    SyncWorker.sync(workManager)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only in onCreate, refreshes the data each time the screen
        // comes back to the front. The ids are positional and are passed in arrived, complete,
        // skip order, so this order must match loadData's parameters.
        viewModel.loadData(
            arrivedId,
            completeId,
            skipId
        )
    }
}
