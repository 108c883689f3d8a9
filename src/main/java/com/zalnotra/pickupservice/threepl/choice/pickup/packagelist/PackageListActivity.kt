/*
 * Shows the package list for one stop. launch packs the stop id, an optional batch id and an
 * action flag into an Intent, and the activity reads them back lazily when onCreate builds the
 * Compose content. The screen gets the Hilt-provided view model, and its trailing lambda hands
 * back navigation to onBackPressed.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageListActivity : Hilt_PackageListActivity() {

    private val viewModel: PackageListViewModel by viewModels()

    /**
     * This is read on first use inside setContent, so a missing stop id throws
     * IllegalArgumentException during onCreate.
     */
    private val stopId by lazy {
        intent.getStringExtra(EXTRA_STOP_ID)
            ?: throw IllegalArgumentException("stop id must not be null")
    }

    /**
     * This is null when launch is called without a batch id.
     */
    private val submittedBatchId by lazy { intent.getStringExtra(EXTRA_BATCH_ID) }

    /**
     * This defaults to true when the extra is absent, which matches launch's default.
     */
    private val showActions: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_SHOW_ACTION, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SkyLabTheme {
                PackageListScreen(
                    viewModel,
                    stopId,
                    submittedBatchId,
                    showActions
                ) {
                    onBackPressed()
                }
            }
        }
    }

    companion object {

        private const val EXTRA_STOP_ID = "extra_stop_id"
        private const val EXTRA_SHOW_ACTION = "extra_show_actions"
        private const val EXTRA_BATCH_ID = "extra_batch_id"

        @JvmStatic
        fun launch(
            context: Context,
            stopId: String,
            showActions: Boolean = true,
            submittedBatchId: String? = null,
        ) {
            val intent =
                Intent(context, PackageListActivity::class.java)
                    .putExtra(EXTRA_STOP_ID, stopId)
                    .putExtra(EXTRA_BATCH_ID, submittedBatchId)
                    .putExtra(EXTRA_SHOW_ACTION, showActions)
            context.startActivity(intent)
        }
    }
}
