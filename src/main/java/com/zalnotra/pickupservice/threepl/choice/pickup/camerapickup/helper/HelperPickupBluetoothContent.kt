/*
 * Draws the helper pickup screen inside a location-permission gate. It picks one of three main
 * views from the shared UI state and client state, then adds a loading dialog and at most one
 * result dialog on top. Both states are read again on every pass, so a change in either one decides
 * which view and which dialog appear. Click lambdas passed to children are stored in the
 * composition and rebuilt only when the lambda they wrap changes. The dismiss callbacks defined
 * here call ClientViewModel.clearError, except the already-scanned warning's dismiss, which does
 * nothing; its Unscan button clears the error.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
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

@Composable
internal fun HelperPickupBluetoothContent(
    onBluetoothEnabled: () -> Unit,
    onScannerCreate: (XiniaoView) -> Unit,
    navigationClick: () -> Unit,
    onShowPackagesClick: () -> Unit,
    onSwitchScanMode: (Boolean) -> Unit,
    onShowScanClicked: () -> Unit,
    uiState: HelperPickupUiState,
    clientState: ClientViewState,
    onConnectClicked: () -> Unit,
    viewModel: ClientViewModel
) {
    // A stored callback is reused until onBluetoothEnabled changes.
    val onLocationChanged = remember(onBluetoothEnabled) { BluetoothEnabledListener(onBluetoothEnabled) }
    val clientViewState = rememberUpdatedState(clientState)
    RequireLocation(onChanged = onLocationChanged) {
        // The camera view needs three things together: the BLE view is off, the packages list is
        // off, and the client state reports ready. If any one fails, the code falls through to the
        // packages list or to the scaffold.
        if (!uiState.showBle && !uiState.showScannedPackages && clientState.state.isReady) {
            val onShowPackages = remember(onShowPackagesClick) { ShowPackagesAction(onShowPackagesClick) }
            PickupCameraView(onScannerCreate, navigationClick, uiState, onShowPackages, onSwitchScanMode)
        } else if (uiState.showScannedPackages) {
            val onShowScan = remember(onShowScanClicked) { ShowScanAction(onShowScanClicked) }
            ScannedPackagesScreen(uiState.scannedPackages, onShowScan)
        } else {
            // This is the fallback view when the BLE view is on or the client is not ready. Its
            // top bar gets navigationClick, and its body gets onConnectClicked and the live client
            // state, so it can follow connection changes.
            Scaffold(
                topBar = { ChoiceToolbarContent(AutoBackNavigation(navigationClick))() }
            ) {
                ConnectionStateContent(onConnectClicked, clientViewState)(it)
            }
        }
        // The loading dialog is independent of the branch above and of the result dialogs, so it
        // can appear over any of them.
        if (uiState.isLoading) {
            LoadingProgressDialog(null, NoOpAction2)
        }
        // Result dialogs are exclusive: a pickup success wins over an unpick success, and both win
        // over any scanError.
        if (uiState.isScanSuccess) {
            SuccessToastDialog(
                stringResource(R.string.choice_parcel_successfully_picked_up, uiState.recentTN),
                ParcelPickedUpCallback(viewModel)
            )
        } else if (uiState.isSuccessfulUnpick) {
            SuccessToastDialog(
                stringResource(R.string.choice_parcel_successfully_uncollect, uiState.recentTN),
                ParcelUncollectedCallback(viewModel)
            )
        } else {
            // Each known PickupException subtype gets its own dialog; null and any other subtype
            // show nothing.
            when (val it: PickupException? = uiState.scanError) {
                is PickupException.BarcodeNotFound -> FailedToastDialog(
                    stringResource(R.string.choice_parcel_not_found, it.barcode),
                    BarcodeNotFoundCallback(viewModel)
                )
                // LBXAlreadyScanned and PUOAlreadyScanned share one warning. Dismissing it does
                // nothing, and its Unscan button goes to the view model.
                is PickupException.LBXAlreadyScanned, is PickupException.PUOAlreadyScanned -> WarningToastDialog(
                    stringResource(R.string.choice_parcel_already_scanned),
                    stringResource(R.string.choice_unscan),
                    ClearErrorAction10(viewModel),
                    AlreadyScannedDismissCallback
                )
                // The text is the exception message, a newline, then recentTN; for example,
                // "Timeout" and "TN1" give "Timeout\nTN1".
                is PickupException.UnknownError -> FailedToastDialog(
                    "" + it.message + "\n" + uiState.recentTN,
                    ClearErrorAction11(viewModel)
                )
                // The text is the localized prefix, one space, then stopName.
                is PickupException.BarcodeNotInStop -> FailedToastDialog(
                    "${stringResource(R.string.choice_parcel_belongs_to_stop)} " + it.stopName,
                    ClearErrorAction12(viewModel)
                )
                else -> {}
            }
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
