/*
 * Runs pickup scanning for one stop. Tracking numbers can come from the camera scan controller or
 * from the broadcast scanner, and either way they go to the view model's pickup call with the stop
 * id taken from the launching intent. The Compose screen hands back its camera view, and
 * switchScanMode then flips between camera and laser. onCreate builds the UI, initialises the
 * broadcast scanner on this lifecycle and subscribes to picked parcels for the stop. onResume
 * requests the current location on every resume.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalnotra.pickupservice.threepl.choice.util.goToPackageList
import com.zalnotra.pickupservice.threepl.choice.util.gotoManualSearch
import com.zalnotra.pickupservice.threepl.choice.util.gotoPickupSummary
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.base.scanner.ScanController
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController
import com.zalnotra.pickupservice.threepl.scanner.Scanner
import com.zalnotra.pickupservice.threepl.scanner.ScannerListener
import com.zalnotra.xiniao.util.PermissionUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraPickupActivity : Hilt_CameraPickupActivity() {
    companion object {
        private const val EXTRA_STOP_ID = "extra_stop_id"
        /**
         * Use this to open the screen, because stopId throws if the extra is absent.
         */
        fun launch(context: Context, stopId: String) {
            val intent = Intent(context, CameraPickupActivity::class.java)
                .putExtra(EXTRA_STOP_ID, stopId)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var soundController: SoundController
    internal val viewModel: CameraPickupViewModel by viewModels()
    /**
     * Camera reads arrive through this callback tagged "camera", while hardware reads come through
     * the listener below tagged "broadcast".
     */
    internal val controller = ScanController(lifecycle, this) {
        onScanned(it, "camera")
    }

    private val scanner = Scanner(object : ScannerListener() {
        override fun onBarcodeReadSuccess(barcode: String) {
            onScanned(barcode, "broadcast")
        }
    })

    /**
     * The intent is read lazily on first access, so a missing extra fails at that point with
     * IllegalArgumentException.
     */
    internal val stopId by lazy {
        intent.getStringExtra(EXTRA_STOP_ID)
            ?: throw IllegalArgumentException("stop id must not be null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CameraPickupScreen(
                viewModel = viewModel,
                soundController = soundController,
                stopId = stopId,
                onScannerCreate = { cameraView ->
                    controller.camera = cameraView
                    if (PermissionUtil.hasPermission(this, XiniaoView.PERMISSIONS.toList())) {
                        // Re-applies the stored mode, so a screen rebuilt with isLaser true keeps
                        // the camera stopped.
                        switchScanMode(viewModel.uiState.value.isLaser)
                    }
                },
                onManualInputClick = {
                    Navigator.gotoManualSearch(this, stopId)
                },
                onCollectedPackageClick = {
                    Navigator.goToPackageList(this, stopId, true)
                },
                onFinishCollectingClick = {
                    Navigator.gotoPickupSummary(this, stopId)
                },
                navigationClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onSwitchScanMode = ::switchScanMode
            )
        }
        scanner.init(this, lifecycle)
        viewModel.subscribePickedParcels(stopId)
    }

    /**
     * For isLaser false the camera starts and the controller is enabled; for true the camera stops
     * and the controller is disabled. Either way the choice is stored in the view model.
     */
    internal fun switchScanMode(isLaser: Boolean) {
        if (isLaser) controller.stopCamera() else controller.startCamera()
        controller.isEnabled = !isLaser
        viewModel.setScanMode(isLaser)
    }

    private fun onScanned(trackingNumber: String, source: String) {
        viewModel.pickup(stopId, trackingNumber)
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed, and its
        // result is discarded.
        lifecycleScope.launch {
            locationHelper.getCurrentLocation()
        }
    }

    override fun onBackPressed() {
        // While showBle is set, back sends the start-pickup request instead of leaving the screen.
        if (viewModel.uiState.value.showBle) {
            viewModel.sendStartPickup()
        } else {
            super.onBackPressed()
        }
    }

}
