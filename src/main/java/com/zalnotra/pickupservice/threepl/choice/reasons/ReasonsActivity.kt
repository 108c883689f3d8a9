/*
 * Shows ReasonsScreen for a stop and a ReasonType, with launch parameters read lazily from intent
 * extras. start() opens the screen plainly. newIntent() opens it for a result, in which case
 * returnResult sets RESULT_OK with the chosen value and finishes. Photo paths arrive through a
 * local broadcast from the camera screen and are added to the view model. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReasonsActivity : Hilt_ReasonsActivity() {

    /**
     * Resolved through the Hilt-wrapped default factory of the base class, so the view model is
     * created on first access and kept across configuration changes.
     */
    private val viewModel: ReasonsViewModel by viewModels()

    private val stopId by lazy { intent.getStringExtra(EXTRA_STOP_ID) ?: "" }
    /**
     * Missing extras fall back to safe values. The stop id and selection become empty, and the
     * type becomes SKIP when it is absent or not a ReasonType.
     */
    private val type by lazy { intent.getSerializableExtra(EXTRA_TYPE) as? ReasonType ?: ReasonType.SKIP }
    private val selected by lazy { intent.getStringExtra(EXTRA_SELECTED) ?: "" }

    // Opened for a result (the pickup summary), the chosen reason goes back instead of skipping the stop
    private val isReturnResult by lazy { intent.getBooleanExtra(EXTRA_RETURN_RESULT, false) }

    // Receives the stamped photo path broadcast by the camera screen
    private val cameraReceiver = object : BroadcastReceiver() {
        // A broadcast without the path extra is ignored rather than adding an empty photo.
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra(RESULT_STAMPED_PATH)?.let(viewModel::addPhoto)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SkyLabTheme {
                ReasonsScreen(
                    stopId = stopId,
                    type = type,
                    isReturnResult = isReturnResult,
                    selectedReason = selected,
                    viewModel = viewModel,
                    navigateBack = { onBackPressedDispatcher.onBackPressed() },
                    returnResult = {
                        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_REASON, it))
                        finish()
                    },
                    onAddImageClick = { Navigator.gotoCamera(this) },
                    onRemoveImageClick = viewModel::removePhoto
                )
            }
        }
        // Registered after setContent, so only broadcasts sent from this point on reach the view
        // model.
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, IntentFilter(TAKE_PHOTO_CALLBACK))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the registration in onCreate, so the receiver does not
        // outlive the activity or hold its view model.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver)
    }

    companion object {
        private const val EXTRA_STOP_ID = "extra_stop_id"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_SELECTED = "extra_selected"
        private const val EXTRA_RETURN_RESULT = "extra_return_result"
        private const val EXTRA_RENDER_MORE_INPUTS = "extra_render_more_inputs"
        /**
         * The key under which returnResult puts the chosen value on the result intent.
         */
        private const val EXTRA_REASON = "reason"
        private const val RESULT_STAMPED_PATH = "result_stamped_path"
        /**
         * Must match the action and extra the camera screen broadcasts with. A mismatch means
         * photos never reach the view model.
         */
        private const val TAKE_PHOTO_CALLBACK = "take_photo_callback"

        /**
         * Sets no result flag, so isReturnResult is false and no selection is preset.
         */
        fun start(context: Context, stopId: String, type: ReasonType) {
            context.startActivity(
                Intent(context, ReasonsActivity::class.java)
                    .putExtra(EXTRA_STOP_ID, stopId)
                    .putExtra(EXTRA_TYPE, type)
            )
        }

        /**
         * Sets the result flag and a preselected value. The caller must launch this intent for a
         * result to receive the chosen reason back.
         */
        fun newIntent(
            context: Context,
            stopId: String,
            reasonsType: ReasonType,
            selected: String,
            renderMoreInputs: Boolean
        ): Intent = Intent(context, ReasonsActivity::class.java)
            .putExtra(EXTRA_STOP_ID, stopId)
            .putExtra(EXTRA_TYPE, reasonsType)
            .putExtra(EXTRA_SELECTED, selected)
            .putExtra(EXTRA_RETURN_RESULT, true)
            .putExtra(EXTRA_RENDER_MORE_INPUTS, renderMoreInputs)
    }
}
