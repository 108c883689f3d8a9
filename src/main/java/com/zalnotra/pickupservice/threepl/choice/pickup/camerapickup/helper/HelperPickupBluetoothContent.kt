/*
 * Draws the helper pickup screen inside a location-permission gate. It picks one of three main
 * views from the shared UI state and client state, then adds a loading dialog and at most one
 * result dialog on top. Both State objects are read again on every pass, so a change in either one
 * decides which view and which dialog appear. Click lambdas passed to children are stored in the
 * composition and rebuilt only when the lambda they wrap changes. The dismiss callbacks defined
 * here call ClientViewModel.clearError, except the already-scanned warning's dismiss, which does
 * nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.ScannedPackagesScreen
import com.zalnotra.pickupservice.threepl.choice.ui.FailedToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.SuccessToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.WarningToastDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

import no.nordicsemi.android.common.permissions.ble.RequireLocation

/**
 * Runs as a (Composer, Int) function and keeps every input as a constructor field; dirty is the
 * caller's change-flag mask, and parts of it are passed on to PickupCameraView, ScannerTopBar and
 * ScannerBottomBar.
 */
internal class HelperPickupBluetoothContent(
    private val onBluetoothEnabled: () -> Unit,
    private val dirty: Int,
    private val onScannerCreate: (XiniaoView) -> Unit,
    private val navigationClick: () -> Unit,
    private val onShowPackagesClick: () -> Unit,
    private val onSwitchScanMode: (Boolean) -> Unit,
    private val onShowScanClicked: () -> Unit,
    private val uiStateDelegate: State<HelperPickupUiState>,
    private val clientViewStateDelegate: State<ClientViewState>,
    private val onConnectClicked: () -> Unit,
    private val viewModel: ClientViewModel
) : (Composer, Int) -> Unit {
    /**
     * Builds the whole body on each recomposition; changed carries the caller's flags for this
     * lambda.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping;
        // otherwise it runs in full.
        if (changed and 11 != 2 || !composer.skipping) {
            // Trace events are emitted only while a trace is active, and each start is matched by
            // the traceEventEnd below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1306500795,
                    changed,
                    -1,
                    "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupScreen.<anonymous>.<anonymous> (HelperPickupScreen.kt:108)"
                )
            }
            // Remember pattern: a stored callback is reused until onBluetoothEnabled changes, so
            // RequireLocation keeps getting the same instance across recompositions.
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
            val bluetoothCallbackChanged = composer.changed(onBluetoothEnabled)
            var onLocationChanged = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, which is the case on the first
            // composition.
            if (bluetoothCallbackChanged || onLocationChanged === Composer.Empty) {
                onLocationChanged = BluetoothPermissionCallback(onBluetoothEnabled)
                composer.updateRememberedValue(onLocationChanged)
            }
            composer.endReplaceableGroup()
            // The content lambda below runs inside RequireLocation; the remembered
            // BluetoothPermissionCallback is passed as its (Boolean) -> Unit callback.
            RequireLocation(
                onLocationChanged as (Boolean) -> Unit,
                null,
                composableLambda(
                    composer,
                    1056819238,
                    true,
                    object : Function3<Boolean, Composer, Int, Unit> {
                        override fun invoke(
                            isLocationRequiredAndDisabled: Boolean,
                            composer: Composer,
                            changed: Int
                        ) {
                            // Same skip rule as the outer body, using the mask 81 and the value 16
                            // for this lambda's three parameters.
                            if (changed and 81 != 16 || !composer.skipping) {
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        1056819238,
                                        changed,
                                        -1,
                                        "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupScreen.<anonymous>.<anonymous>.<anonymous> (HelperPickupScreen.kt:111)"
                                    )
                                }
                                // The camera view needs three things together: the BLE view is
                                // off, the packages list is off, and the client state reports
                                // ready. If any one fails, the code falls through to the packages
                                // list or to the scaffold.
                                if (!uiStateDelegate.value.showBle && !uiStateDelegate.value.showScannedPackages && clientViewStateDelegate.value.state.isReady) {
                                    // Each branch opens a replaceable group with its own key, so
                                    // switching branches replaces the earlier UI instead of
                                    // reusing its slots.
                                    composer.startReplaceableGroup(2063836005)
                                    // One snapshot of the UI state is taken and handed to
                                    // PickupCameraView for this pass.
                                    val uiState = uiStateDelegate.value
                                    composer.startReplaceableGroup(1157296644)
                                    sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                                    // ShowPackagesCallback is rebuilt only when
                                    // onShowPackagesClick changes, using the same remember pattern
                                    // as the location callback.
                                    val showPackagesChanged = composer.changed(onShowPackagesClick)
                                    var onShowPackages = composer.rememberedValue()
                                    if (showPackagesChanged || onShowPackages === Composer.Empty) {
                                        onShowPackages = ShowPackagesCallback(onShowPackagesClick)
                                        composer.updateRememberedValue(onShowPackages)
                                    }
                                    composer.endReplaceableGroup()
                                    // The last argument rebuilds the flag mask from parts of dirty
                                    // plus a fixed 512; for example, dirty = 0 gives 0 or 512 or 0
                                    // or 0 = 512.
                                    PickupCameraView(
                                        onScannerCreate,
                                        navigationClick,
                                        uiState,
                                        onShowPackages as () -> Unit,
                                        onSwitchScanMode,
                                        composer,
                                        ((dirty shr 6) and 14) or 512 or ((dirty shr 6) and 112) or (dirty and 57344)
                                    )
                                    composer.endReplaceableGroup()
                                } else if (uiStateDelegate.value.showScannedPackages) {
                                    // The packages list takes precedence over the scaffold
                                    // whenever showScannedPackages is set, but it does not take
                                    // precedence over the camera view.
                                    composer.startReplaceableGroup(2063836422)
                                    val scannedPackages = uiStateDelegate.value.scannedPackages
                                    composer.startReplaceableGroup(1157296644)
                                    sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                                    // ShowScanCallback is kept across passes until
                                    // onShowScanClicked changes.
                                    val showScanChanged = composer.changed(onShowScanClicked)
                                    var onShowScan = composer.rememberedValue()
                                    if (showScanChanged || onShowScan === Composer.Empty) {
                                        onShowScan = ShowScanCallback(onShowScanClicked)
                                        composer.updateRememberedValue(onShowScan)
                                    }
                                    composer.endReplaceableGroup()
                                    ScannedPackagesScreen(
                                        scannedPackages,
                                        onShowScan as () -> Unit,
                                        composer,
                                        8
                                    )
                                    composer.endReplaceableGroup()
                                } else {
                                    composer.startReplaceableGroup(2063836582)
                                    // This is the fallback view when the BLE view is on or the
                                    // client is not ready. Its top bar gets navigationClick, and
                                    // its bottom bar gets onConnectClicked and the live client
                                    // state, so it can follow connection changes.
                                    Scaffold(
                                        null,
                                        composableLambda(
                                            composer,
                                            554851774,
                                            true,
                                            ScannerTopBar(navigationClick, dirty)
                                        ),
                                        null,
                                        null,
                                        null,
                                        0,
                                        0L,
                                        0L,
                                        null,
                                        composableLambda(
                                            composer,
                                            -337201069,
                                            true,
                                            ScannerBottomBar(
                                                onConnectClicked,
                                                dirty,
                                                clientViewStateDelegate
                                            )
                                        ),
                                        composer,
                                        805306416,
                                        509
                                    )
                                    composer.endReplaceableGroup()
                                }
                                // The loading dialog is independent of the branch above and of the
                                // result dialogs, so it can appear over any of them.
                                composer.startReplaceableGroup(2063837923)
                                // LoadingDismissCallback is a shared object, so no remember is
                                // needed.
                                if (uiStateDelegate.value.isLoading) {
                                    LoadingProgressDialog(
                                        null,
                                        LoadingDismissCallback,
                                        composer,
                                        48,
                                        1
                                    )
                                }
                                composer.endReplaceableGroup()
                                // Result dialogs are exclusive: a pickup success wins over an
                                // unpick success, and both win over any scanError.
                                if (uiStateDelegate.value.isScanSuccess) {
                                    composer.startReplaceableGroup(2063838054)
                                    // The message fills the string's format argument with
                                    // recentTN; dismissing it runs clearError.
                                    SuccessToastDialog(
                                        stringResource(
                                            R.string.choice_parcel_successfully_picked_up,
                                            arrayOf<Any?>(
                                                uiStateDelegate.value
                                                    .recentTN
                                            ),
                                            composer,
                                            64
                                        ),
                                        ParcelPickedUpCallback(viewModel),
                                        composer,
                                        0,
                                        0
                                    )
                                    composer.endReplaceableGroup()
                                } else if (uiStateDelegate.value.isSuccessfulUnpick) {
                                    // Same shape as the pickup toast, with the uncollect text and
                                    // its own callback.
                                    composer.startReplaceableGroup(2063838436)
                                    SuccessToastDialog(
                                        stringResource(
                                            R.string.choice_parcel_successfully_uncollect,
                                            arrayOf<Any?>(
                                                uiStateDelegate.value
                                                    .recentTN
                                            ),
                                            composer,
                                            64
                                        ),
                                        ParcelUncollectedCallback(viewModel),
                                        composer,
                                        0,
                                        0
                                    )
                                    composer.endReplaceableGroup()
                                } else {
                                    composer.startReplaceableGroup(2063838786)
                                    // Each known PickupException subtype gets its own dialog; null
                                    // and any other subtype show nothing.
                                    val it: PickupException? =
                                        uiStateDelegate.value.scanError
                                    if (it is PickupException.BarcodeNotFound) {
                                        composer.startReplaceableGroup(2063838909)
                                        // The barcode carried by the exception fills the not-found
                                        // message.
                                        FailedToastDialog(
                                            stringResource(
                                                R.string.choice_parcel_not_found,
                                                arrayOf<Any?>(
                                                    it.barcode
                                                ),
                                                composer,
                                                64
                                            ),
                                            BarcodeNotFoundCallback(viewModel),
                                            composer,
                                            0,
                                            0
                                        )
                                        composer.endReplaceableGroup()
                                    } else if (it is PickupException.LBXAlreadyScanned || it is PickupException.PUOAlreadyScanned) {
                                        // LBXAlreadyScanned and PUOAlreadyScanned share one
                                        // warning. Dismissing it does nothing, and the second
                                        // action goes to UnscanCallback with the view model.
                                        composer.startReplaceableGroup(2063839399)
                                        WarningToastDialog(
                                            stringResource(
                                                R.string.choice_parcel_already_scanned,
                                                composer,
                                                0
                                            ),
                                            stringResource(
                                                R.string.choice_unscan,
                                                composer,
                                                0
                                            ),
                                            AlreadyScannedDismissCallback,
                                            UnscanCallback(viewModel),
                                            composer,
                                            384,
                                            0
                                        )
                                        composer.endReplaceableGroup()
                                    } else if (it is PickupException.UnknownError) {
                                        composer.startReplaceableGroup(2063839978)
                                        // The text is the exception message, a newline, then
                                        // recentTN; for example, "Timeout" and "TN1" give
                                        // "Timeout\nTN1".
                                        FailedToastDialog(
                                            "" + it.message + "\n" + uiStateDelegate.value
                                                .recentTN,
                                            UnknownErrorCallback(viewModel),
                                            composer,
                                            0,
                                            0
                                        )
                                        composer.endReplaceableGroup()
                                    } else if (it is PickupException.BarcodeNotInStop) {
                                        composer.startReplaceableGroup(2063840231)
                                        // The text is the localized prefix, one space, then
                                        // stopName; for example, a prefix "Belongs to stop" and
                                        // stop "B2" give "Belongs to stop B2".
                                        FailedToastDialog(
                                            "${stringResource(
                                                R.string.choice_parcel_belongs_to_stop,
                                                composer,
                                                0
                                            )} " + it.stopName,
                                            StopMismatchCallback(viewModel),
                                            composer,
                                            0,
                                            0
                                        )
                                        composer.endReplaceableGroup()
                                    } else if (it == null) {
                                        // An empty group still opens and closes here, so the group
                                        // structure stays the same when no error is present.
                                        composer.startReplaceableGroup(2063840559)
                                        composer.endReplaceableGroup()
                                    } else {
                                        // Subtypes not listed above also get an empty group and
                                        // show no dialog.
                                        composer.startReplaceableGroup(2063840583)
                                        composer.endReplaceableGroup()
                                    }
                                    // Closes the error group opened before the subtype checks.
                                    composer.endReplaceableGroup()
                                }
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            } else {
                                // With nothing changed, the composer keeps the earlier output of
                                // this lambda.
                                composer.skipToGroupEnd()
                            }
                        }
                    }),
                composer,
                384,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the whole gated body as it was last composed.
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Dismiss action for the pickup-success toast; it clears the error state through the view model.
 */
private class ParcelPickedUpCallback(private val viewModel: ClientViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearError()
    }
}

/**
 * Dismiss action for the uncollect-success toast; it goes through the same clearError call.
 */
private class ParcelUncollectedCallback(private val viewModel: ClientViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearError()
    }
}

/**
 * Dismiss action for the barcode-not-found dialog; it also ends in clearError.
 */
private class BarcodeNotFoundCallback(private val viewModel: ClientViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearError()
    }
}

/**
 * This is a single stateless instance, so it can be passed straight into the composition on every
 * pass.
 */
private object AlreadyScannedDismissCallback : Function0<Unit> {
    // Dismissing the warning does nothing
    override fun invoke() {}
}
