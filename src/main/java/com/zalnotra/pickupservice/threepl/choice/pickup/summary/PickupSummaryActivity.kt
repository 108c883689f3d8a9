/*
 * Shows the pickup summary for one stop as a Compose screen and routes its callbacks to
 * PickupSummaryViewModel, the camera, the reasons screen and navigation. The stop id arrives as an
 * intent extra and is passed to each view-model load and submit. Photos come back through a local
 * broadcast that is registered in onCreate and unregistered in onDestroy. A chosen reason comes
 * back through onActivityResult, and each resume reloads the picked parcels and requests the
 * current location.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.zalnotra.pickupservice.threepl.choice.reasons.ReasonsActivity
import com.zalnotra.pickupservice.threepl.choice.util.gotoWarehouse
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickupSummaryActivity : Hilt_PickupSummaryActivity() {

    companion object {
        private const val EXTRA_STOP_ID = "extra_stop_id"
        private const val RESULT_STAMPED_PATH = "result_stamped_path"
        private const val TAKE_PHOTO_CALLBACK = "take_photo_callback"
        private const val RC_REASON = 9001

        /**
         * Opening the screen this way is what sets the stop id extra that stopId reads.
         */
        fun launch(context: Context, stopId: String) {
            context.startActivity(Intent(context, PickupSummaryActivity::class.java).putExtra(EXTRA_STOP_ID, stopId))
        }
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Read once on first use; a missing extra yields an empty string, so loads and submits run
     * with "" instead of failing.
     */
    private val stopId by lazy {
        intent.getStringExtra(EXTRA_STOP_ID) ?: ""
    }
    private val viewModel: PickupSummaryViewModel by viewModels()
    /**
     * Only broadcasts that carry the stamped path add a photo; any broadcast without that extra is
     * ignored.
     */
    private val cameraReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra(RESULT_STAMPED_PATH)?.let(this@PickupSummaryActivity::onPhotoTaken)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // OK enqueues a sync through SyncWorker and then submits the stop. The warehouse
            // choice opens home and then the warehouse. The reasons screen gets the current reason
            // code as its selection, or "" when no reason is set.
            PickupSummaryScreen(
                uiState = uiState,
                onOkClick = {
                    SyncWorker.sync(WorkManager.getInstance(this))
                    viewModel.submit(stopId)
                },
                navigationClick = { onBackPressedDispatcher.onBackPressed() },
                onAddImageClick = { Navigator.gotoCamera(this) },
                onRemoveImageClick = viewModel::removePhoto,
                onGoToWarehouseClick = {
                    Navigator.gotoHome(this)
                    Navigator.gotoWarehouse(this)
                },
                onCancelGoToWarehouseClick = { Navigator.gotoHome(this) },
                gotoReasons = {
                    startActivityForResult(
                        ReasonsActivity.newIntent(
                            this,
                            stopId,
                            reasonsType = ReasonType.PICKUP,
                            selected = uiState.reason?.code ?: "",
                            renderMoreInputs = true
                        ),
                        RC_REASON
                    )
                }
            )
        }

        // Listens only for the TAKE_PHOTO_CALLBACK action, and stays registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver,
            IntentFilter(TAKE_PHOTO_CALLBACK)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes are ignored, and a result without a "reason"
        // extra leaves the state unchanged.
        if (requestCode == RC_REASON && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Reason>("reason")?.let {
                viewModel.updateReason(it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera or reasons screen, so the
        // parcel list is refreshed each time.
        viewModel.loadPickedParcels(stopId)
        // The returned location is not used here, and lifecycleScope cancels the request when the
        // activity is destroyed.
        lifecycleScope.launch {
            locationHelper.getCurrentLocation()
        }
    }

    private fun onPhotoTaken(stampedUrl: String) {
        viewModel.addPhoto(stampedUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver)
    }
}
