/*
 * Hosts the warehouse proof screen, passing its clicks to WarehouseProofViewModel and rendering
 * its lifecycle-aware uiState. Adding an image opens the camera via Navigator. The stamped photo
 * path comes back as a local broadcast, which cameraReceiver forwards to viewModel.addPhoto. The
 * receiver is registered in onCreate and unregistered in onDestroy, so photos are only accepted
 * while this activity exists.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarehouseProofActivity : Hilt_WarehouseProofActivity() {

    /**
     * Activity-scoped view model, so photos added so far survive configuration changes.
     */
    internal val viewModel: WarehouseProofViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WarehouseScreen(
                uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                navigationClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onAddImageClick = {
                    Navigator.gotoCamera(this)
                },
                onRemoveImageClick = { viewModel.removePhoto(it) },
                onFinishedClick = { viewModel.submit() }
            )
        }
        // The receiver is a property initialised at construction, so it already exists when
        // registered here after setContent.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            cameraReceiver,
            IntentFilter(TAKE_PHOTO_CALLBACK)
        )
    }

    // Receives the stamped photo path broadcast by the camera screen
    private val cameraReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without the path extra are ignored.
            intent.getStringExtra(RESULT_STAMPED_PATH)?.let {
                onPhotoTaken(it)
            }
        }
    }

    private fun onPhotoTaken(stampedUrl: String) {
        viewModel.addPhoto(stampedUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity and keep calling its view model.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver)
    }

    companion object {
        private const val RESULT_STAMPED_PATH = "result_stamped_path"
        private const val TAKE_PHOTO_CALLBACK = "take_photo_callback"

        /**
         * Starts the screen with no extras; photos are gathered only through the camera broadcast.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WarehouseProofActivity::class.java))
        }
    }
}
