/*
 * Runs a pickup screen that takes barcodes from two sources, a camera driven by ScanController and
 * a broadcast Scanner, and passes each one to the view model's pickup call. The Compose screen
 * reports user actions through callbacks, which either call view model methods or stop and start
 * the camera. Camera work waits until the screen hands over its scanner view, and the mode saved
 * in the view model's state then decides whether the camera runs.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zalnotra.pickupservice.threepl.core.base.scanner.ScanController
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController
import com.zalnotra.pickupservice.threepl.scanner.Scanner
import com.zalnotra.pickupservice.threepl.scanner.ScannerListener
import com.zalnotra.xiniao.util.PermissionUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelperPickupActivity : Hilt_HelperPickupActivity() {
    @Inject
    lateinit var soundController: SoundController
    private val viewModel: ClientViewModel by viewModels()
    /**
     * Barcodes decoded from the camera arrive here and take the same path as broadcast scans.
     */
    val controller = ScanController(lifecycle, this) { barcode ->
        onScanned(barcode, "camera")
    }

    private val scanner = Scanner(object : ScannerListener() {
        override fun onBarcodeReadSuccess(barcode: String) {
            onScanned(barcode, "broadcast")
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HelperPickupScreen(
                viewModel, soundController,
                onScannerCreate = {
                    controller.camera = it
                    if (PermissionUtil.hasPermission(this, XiniaoView.PERMISSIONS.toList())) {
                        // The saved mode is applied only once the view exists and the permissions
                        // are held, so the camera is never started without both.
                        switchScanMode(viewModel.uiState.value.isLaser)
                    }
                },
                navigationClick = { finish() },
                onSwitchScanMode = { switchScanMode(it) },
                onBluetoothEnabled = { viewModel.initConnection() },
                onConnectClicked = {
                    viewModel.connect()
                    controller.stopCamera()
                },
                onShowScanClicked = { viewModel.showScanScreen() },
                onShowPackagesClick = {
                    viewModel.showScannedPackages()
                    controller.stopCamera()
                }
            )
        }
        // Ties the broadcast scanner to the activity lifecycle.
        scanner.init(this, lifecycle)
    }

    fun switchScanMode(isLaser: Boolean) {
        if (isLaser) {
            controller.stopCamera()
        } else {
            controller.startCamera()
        }

        // The controller is enabled only in camera mode; for example, switchScanMode(true) stops
        // the camera, sets isEnabled to false and stores laser mode.
        controller.isEnabled = !isLaser
        viewModel.setScanMode(isLaser)
    }

    private fun onScanned(trackingNumber: String, source: String) {
        viewModel.pickup(trackingNumber)
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, HelperPickupActivity::class.java)
            context.startActivity(intent)
        }
    }
}
