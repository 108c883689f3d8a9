/*
 * Builds the pickup screen in Compose. It reads two state flows from ClientViewModel, plays a
 * success or failure sound when the UI state asks for one, and shows its content inside the app
 * theme and a Bluetooth requirement gate. The camera part puts a native scanner view and a
 * transparent top bar above a scrollable card that counts scanned packages. Navigation, scan-mode
 * switching and package-list clicks leave through caller callbacks, and the scanner view is handed
 * back through onScannerCreate once it is created. A preview renders the camera part with a fixed
 * sample state.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.dividerColor
import com.zalnotra.pickupservice.threepl.core.base.compose.utils.debounceClick
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController
import no.nordicsemi.android.common.permissions.ble.RequireBluetooth

@Composable
fun HelperPickupScreen(
    viewModel: ClientViewModel,
    soundController: SoundController,
    onScannerCreate: (XiniaoView) -> Unit = {},
    navigationClick: () -> Unit = {},
    onSwitchScanMode: (Boolean) -> Unit = {},
    onBluetoothEnabled: () -> Unit = {},
    onConnectClicked: () -> Unit = {},
    onShowScanClicked: () -> Unit = {},
    onShowPackagesClick: () -> Unit = {},
) {
    // collectAsState keeps collecting for as long as this composable is in composition, while
    // uiState below uses the lifecycle-aware collector, which pauses collection when the lifecycle
    // drops below STARTED.
    val clientState by viewModel.clientState.collectAsState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The sound plays in an effect keyed on uiState.sound, so it runs once each time a new
    // Success or Failed value arrives. soundPlayed is called right after each sound so the view
    // model learns that the sound was handled. A null sound or any other value falls through to
    // the empty else branch.
    val sound = uiState.sound
    LaunchedEffect(sound) {
        when (sound) {
            Sound.Success -> {
                soundController.playSuccess()
                viewModel.soundPlayed()
            }

            Sound.Failed -> {
                soundController.playFailed()
                viewModel.soundPlayed()
            }

            else -> {}
        }
    }

    SkyLabTheme {
        // The Bluetooth content is composed only once the Bluetooth requirement is met, so the
        // scanner and connect actions sit behind this gate.
        RequireBluetooth {
            // Both collected states and every callback are passed on unchanged, and the view model
            // itself is also passed down.
            HelperPickupBluetoothContent(
                onBluetoothEnabled = onBluetoothEnabled,
                onScannerCreate = onScannerCreate,
                navigationClick = navigationClick,
                onShowPackagesClick = onShowPackagesClick,
                onSwitchScanMode = onSwitchScanMode,
                onShowScanClicked = onShowScanClicked,
                uiState = uiState,
                clientState = clientState,
                onConnectClicked = onConnectClicked,
                viewModel = viewModel,
            )
        }
    }
}

/**
 * Splits the height into a camera area above a package summary below, with a 60/40 weight ratio
 * inside the Column. For example, on a 1000 dp tall column the camera gets 600 dp and the summary
 * 400 dp. Clicks only call the given callbacks and change no state here.
 */
@Composable
internal fun PickupCameraView(
    onScannerCreate: (XiniaoView) -> Unit,
    navigationClick: () -> Unit,
    uiState: HelperPickupUiState,
    onCollectedPackageClick: () -> Unit,
    onSwitchScanMode: (Boolean) -> Unit,
) {
    Column {
        // fillMaxSize together with weight(0.6f) makes the box fill its weighted share of the
        // height, not the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.6f)
        ) {
            // The factory runs only when the Android view is first created. So onScannerCreate
            // gets each new XiniaoView once, not on every recomposition.
            AndroidView(
                factory = { context ->
                    XiniaoView(context).also {
                        onScannerCreate(it)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // The bar is drawn in the same Box after the camera view, so it lies on top of it. Its
            // transparent container lets the camera picture show through behind the icons.
            TopAppBar(
                title = {},
                modifier = Modifier.align(Alignment.TopCenter),
                navigationIcon = {
                    IconButton(onClick = { navigationClick() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            tint = colorResource(id = R.color.inactive_color),
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = ToggleScanModeAction(onSwitchScanMode, uiState)
                    ) {
                        ScanModeIcon(uiState)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }

        // The scroll comes before the weight, so the lower 40% region scrolls when the card is
        // taller than its share.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(container)
                .weight(0.4f)
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                // The divider sits at the very top of the card, above the package icon.
                Divider(color = dividerColor)

                Image(
                    painter = painterResource(id = R.drawable.ic_package),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .height(28.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // Shows the number of scanned packages as plain digits. Three entries in
                // scannedPackages display "3", and an empty list displays "0".
                Text(
                    text = uiState.scannedPackages.size.toString(),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = blue,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displaySmall,
                )
                // The whole row, label and arrow together, is one click target that calls
                // onCollectedPackageClick through debounceClick.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally)
                        .debounceClick { onCollectedPackageClick() }
                ) {
                    Text(
                        text = stringResource(id = R.string.choice_collected_package),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.height(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders only the camera view with a hand-built state. The empty scannedPackages list makes the
 * counter show 0.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun PreviewPickupCameraView() {
    val state = HelperPickupUiState(
        isLoading = false,
        collectedCount = 0,
        recentTN = "",
        isFinishEnabled = false,
        isScanSuccess = false,
        isSuccessfulUnpick = false,
        isLaser = false,
        showBle = false,
        showScannedPackages = false,
        scannedPackages = ArrayList()
    )

    // Every callback is a no-op, so taps in the preview do nothing. The scanner view is still
    // created through the factory.
    PickupCameraView(
        onScannerCreate = {},
        navigationClick = {},
        uiState = state,
        onCollectedPackageClick = {  },
        onSwitchScanMode = {},
    )
}
