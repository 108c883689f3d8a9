/*
 * Shows the camera pickup screen. A live scanner view sits at the top under a transparent app bar,
 * and a scrollable panel below holds the collected count, manual input and finish actions.
 * CameraPickupScreen collects the view model's two state flows, plays and acknowledges any pending
 * sound, and then switches between the camera layout and the BLE helper according to showBle.
 * Toast dialogs are layered on top. Their dismiss callbacks call back into the view model, so each
 * toast goes away only once the state flag behind it changes. PickupCameraView is stateless and
 * passes every user action up through its callbacks.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.ui.FailedToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.SuccessToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.WarningToastDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.dividerColor
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.utils.debounceClick
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

/**
 * stopId is used here only when unscanning an already scanned parcel. Every callback defaults to a
 * no-op, so a caller supplies only the actions it handles.
 */
@Composable
fun CameraPickupScreen(
    viewModel: CameraPickupViewModel,
    soundController: SoundController,
    stopId: String,
    onScannerCreate: (XiniaoView) -> Unit = {},
    onManualInputClick: () -> Unit = {},
    onCollectedPackageClick: () -> Unit = {},
    onFinishCollectingClick: () -> Unit = {},
    navigationClick: () -> Unit = {},
    onSwitchScanMode: (Boolean) -> Unit = {}
) {
    // uiState is collected with lifecycle awareness and pauses below STARTED. serverViewState uses
    // plain collectAsState, so it keeps collecting for as long as this composable is in
    // composition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val serverViewState by viewModel.serverViewState.collectAsState()

    // The sound plays in an effect keyed on uiState.sound, so it runs once each time a new
    // Success or Failed value arrives. soundPlayed is called right after each play so the
    // view model is told the sound has been consumed.
    val sound = uiState.sound
    LaunchedEffect(sound) {
        when (sound) {
            Sound.Success -> soundController.playSuccess().also { viewModel.soundPlayed() }
            Sound.Failed -> soundController.playFailed().also { viewModel.soundPlayed() }
            else -> Unit
        }
    }

    // The theme wraps everything, including the toasts and the BLE helper, so they all share its
    // colours and typography.
    SkyLabTheme {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // When showBle turns true, the camera layout leaves composition and its AndroidView is
            // disposed. When showBle turns false again, the factory runs once more and
            // onScannerCreate receives a new XiniaoView instance.
            if (!uiState.showBle) {
                PickupCameraView(
                    onScannerCreate = onScannerCreate,
                    navigationClick = navigationClick,
                    onManualInputClick = onManualInputClick,
                    uiState = uiState,
                    onCollectedPackageClick = onCollectedPackageClick,
                    onFinishCollectingClick = onFinishCollectingClick,
                    onSwitchScanMode = onSwitchScanMode,
                    onShowScanNearby = {
                        viewModel.showOnScanNearby()
                    }
                )
            }
            when {
                // isScanSuccess is tested first, so if isSuccessfulUnpick is also true, only the
                // collected toast shows.
                uiState.isScanSuccess -> SuccessToastDialog(
                    message = stringResource(
                        R.string.choice_parcel_successfully_picked_up,
                        uiState.recentTN
                    ),
                    onDismiss = viewModel::clearError
                )

                // This branch is reached only when isScanSuccess is false. It reuses recentTN as
                // the parcel number in the uncollect message.
                uiState.isSuccessfulUnpick -> SuccessToastDialog(
                    message = stringResource(
                        R.string.choice_parcel_successfully_uncollect,
                        uiState.recentTN
                    ),
                    onDismiss = viewModel::clearError
                )

                // Error toasts, the BLE helper and the load error only show while no success toast is up
                else -> {
                    // The smart cast on scanError lets each branch read its own data: barcode for
                    // BarcodeNotFound, message for UnknownError, stopName for BarcodeNotInStop.
                    // For LBXAlreadyScanned, the Unscan button uncollects recentTN at stopId. Every
                    // error toast dismisses through clearError. A null error or any other subtype
                    // draws nothing.
                    when (val exception = uiState.scanError) {
                        is PickupException.BarcodeNotFound -> FailedToastDialog(
                            message = stringResource(
                                R.string.choice_parcel_not_found,
                                exception.barcode
                            ),
                            onDismiss = viewModel::clearError
                        )

                        is PickupException.LBXAlreadyScanned -> WarningToastDialog(
                            message = stringResource(R.string.choice_parcel_already_scanned),
                            buttonMessage = stringResource(R.string.choice_unscan),
                            onButtonClick = { viewModel.uncollect(stopId, uiState.recentTN) },
                            onDismiss = viewModel::clearError
                        )

                        is PickupException.UnknownError -> FailedToastDialog(
                            message = exception.message,
                            onDismiss = viewModel::clearError
                        )

                        is PickupException.BarcodeNotInStop -> FailedToastDialog(
                            message = stringResource(R.string.choice_parcel_belongs_to_stop) + " " + exception.stopName,
                            onDismiss = viewModel::clearError
                        )

                        else -> Unit
                    }
                    // The BLE helper is drawn after any error toast, so both can be on screen at
                    // once. The camera layout above is already gone while showBle is true.
                    if (uiState.showBle) {
                        // The loading dialog is shown only in BLE mode. While the camera layout is
                        // active, isLoading draws no spinner here.
                        if (uiState.isLoading) LoadingProgressDialog {}
                        // Start pickup and back both send START_PICKUP to the helpers and return to
                        // the camera; Bluetooth turning on starts the server.
                        HelperBleView(
                            serverState = serverViewState,
                            onSendStartScan = viewModel::sendStartPickup,
                            onSendDisconnect = viewModel::sendDisconnect,
                            onBackPressed = viewModel::sendStartPickup,
                            onBluetoothEnabled = viewModel::startServer
                        )
                    }
                    // loadError is checked separately from scanError and from the BLE state, so
                    // this toast can appear alongside either one. Only its non-null state matters:
                    // the text is always the fixed load-failure string, whatever the error holds.
                    uiState.loadError?.let {
                        FailedToastDialog(
                            message = stringResource(R.string.choice_load_scanned_parcels_of_stop_failed),
                            onDismiss = viewModel::clearError
                        )
                    }
                }
            }
        }
    }
}

/**
 * PickupCameraView reads only the fields of uiState it draws and forwards every tap to the
 * matching callback. It holds no state of its own.
 */
@Composable
private fun PickupCameraView(
    onScannerCreate: (XiniaoView) -> Unit,
    navigationClick: () -> Unit,
    onManualInputClick: () -> Unit,
    uiState: CameraPickupUiState,
    onCollectedPackageClick: () -> Unit,
    onFinishCollectingClick: () -> Unit,
    onSwitchScanMode: (Boolean) -> Unit,
    onShowScanNearby: () -> Unit
) {
    // The two weighted children split the column's height 60/40 between the camera area and the
    // action panel.
    Column {
        // fillMaxSize fills the width, while weight(0.6f) sets this box's share of the column
        // height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.6f),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs only when this AndroidView enters composition. There is no update
            // block, so later uiState changes never reach the XiniaoView through here, and the
            // caller drives it through the instance passed to onScannerCreate.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize(),
                factory = {
                    XiniaoView(it).apply { onScannerCreate(this) }
                }
            )
            // The app bar is aligned to the top of the same Box as the camera view, so it floats
            // over the preview. Its transparent container and empty title keep the camera image
            // visible behind the icons.
            TopAppBar(
                modifier = Modifier.align(Alignment.TopCenter),
                title = {
                    Text("")
                },
                navigationIcon = {
                    IconButton(onClick = { navigationClick() }) {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = white
                        )
                    }
                },
                actions = {
                    Row(verticalAlignment = Alignment.Top) {
                        // The click sends the opposite of the current isLaser, and the caller
                        // decides what to do with it. The icon shows the mode to switch to.
                        IconButton(onClick = {
                            onSwitchScanMode.invoke(!uiState.isLaser)
                        }) {
                            ScanModeIcon(uiState)
                        }

                        // This button is how the BLE helper is opened, since the screen wires
                        // onShowScanNearby to viewModel.showOnScanNearby.
                        IconButton(onClick = { onShowScanNearby() }) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_bluetooth),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = white
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
        // With weight(0.4f), the panel's height is fixed at its share of the column.
        // verticalScroll lets the cards scroll inside it when they are taller than that space.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(container)
                .weight(0.4f)
        ) {
            // The summary card holds manual entry, the collected count and the link to the
            // collected list, separated by a divider.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // debounceClick is applied to the whole padded row, so tapping anywhere on the
                // label or the arrow opens manual input.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .debounceClick { onManualInputClick.invoke() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) makes the label take all the width the arrow does not use, which
                    // pushes the arrow to the end of the row.
                    Text(
                        text = stringResource(R.string.choice_manual_input_parcel_number),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.weight(1f)
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.height(20.dp),
                    )
                }
                Divider(
                    color = dividerColor
                )
                Image(
                    painter = painterResource(R.drawable.ic_package),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .height(28.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // collectedCount is shown exactly as given, with no formatting or cap, in the
                // large display style.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = uiState.collectedCount.toString(),
                    style = MaterialTheme.typography.displaySmall,
                    textAlign = TextAlign.Center,
                    color = blue
                )
                // This row is sized to its content and centred, so only the label and arrow are
                // tappable, not the full card width.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally)
                        .debounceClick { onCollectedPackageClick.invoke() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.choice_collected_package),
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.height(20.dp),
                    )

                }
            }
            // RectangleShape and full width make the finish area a flat strip under the summary
            // card.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // isFinishEnabled controls the button's enabled state. This button uses its own
                // onClick rather than debounceClick.
                Button(
                    onClick = { onFinishCollectingClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    enabled = uiState.isFinishEnabled,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = blue,
                        contentColor = white
                    )
                ) {
                    // maxLines = 1 keeps the label on a single line whatever the translated text's
                    // length.
                    Text(
                        text = stringResource(R.string.choice_finish_collecting),
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * The preview sets isScanSuccess to true, but PickupCameraView never reads that flag, so no toast
 * appears. Only the scan-mode icons, the count of 0 and the disabled finish button reflect the
 * state given.
 */
@Preview
@Composable
private fun PreviewPickupCameraView() {
    PickupCameraView(
        onScannerCreate = {},
        navigationClick = {},
        onManualInputClick = {},
        uiState = CameraPickupUiState(
            isLaser = false,
            collectedCount = 0,
            recentTN = "",
            isLoading = false,
            isFinishEnabled = false,
            isSuccessfulUnpick = false,
            isScanSuccess = true,
            showBle = false
        ),
        onCollectedPackageClick = {},
        onFinishCollectingClick = {},
        onSwitchScanMode = {},
        onShowScanNearby = {}
    )
}
