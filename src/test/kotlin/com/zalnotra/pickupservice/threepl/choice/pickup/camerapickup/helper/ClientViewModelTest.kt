package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.pickupservice.threepl.ble.BluetoothAir
import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository
import com.zalnotra.pickupservice.threepl.ble.di.BleModule
import com.zalnotra.pickupservice.threepl.ble.server.ServerConnection
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.observer.ServerObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BluetoothAir.AirGatt::class, BluetoothAir.AirGattServer::class])
class ClientViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = BleModule.provideBluetoothAdapter(context)
    private val hostScope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun bluetoothOn() {
        shadowOf(context).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE
        )
        shadowOf(adapter).setEnabled(true)
    }

    @After
    fun stopHost() = hostScope.cancel()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("never happened: $what")
    }

    private fun hostFound(device: BluetoothDevice) {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor("scan started") { scanner.scanCallbacks.isNotEmpty() }
        scanner.scanCallbacks.first().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0))
    }

    @Test
    fun helperJoinsTheHostScansAndGetsItsParcels() {
        val air = BluetoothAir()
        // The host's side, as CameraPickupViewModel wires it.
        val serverManager = ServerManager(context)
        var host: ServerConnection? = null
        val names = mutableListOf<String>()
        val barcodes = mutableListOf<String>()
        serverManager.setServerObserver(object : ServerObserver {
            override fun onServerReady() {}

            override fun onDeviceConnectedToServer(device: BluetoothDevice) {
                host = ServerConnection(context, hostScope, device).apply {
                    playersName.onEach { names += it }.launchIn(hostScope)
                    barcode.onEach { barcodes += it }.launchIn(hostScope)
                    useServer(serverManager)
                    hostScope.launch { connect() }
                }
            }

            override fun onDeviceDisconnectedFromServer(device: BluetoothDevice) {}
        })
        serverManager.open()

        val viewModel = ClientViewModel(context, ScannerRepository(context, adapter))
        viewModel.initConnection()
        hostFound(air.host)
        waitFor("helper ready") { viewModel.clientState.value.state == ConnectionState.Ready }
        waitFor("name at the host") { names.isNotEmpty() }
        assertEquals(listOf("${Build.MANUFACTURER}_${Build.DEVICE}_os${Build.VERSION.RELEASE}"), names)
        assertEquals(air.helper.address, host!!.bluetoothDevice!!.address)

        hostScope.launch { host!!.sendServerName(Client("Lan(Pixel)", air.helper.address)) }
        waitFor("host name at the helper") { viewModel.clientState.value.clientsJoined != null }
        assertEquals(Clients(listOf(Client("Lan(Pixel)", ""))), viewModel.clientState.value.clientsJoined)

        hostScope.launch { host!!.sendStartPickup() }
        waitFor("scan screen") { !viewModel.uiState.value.showBle }

        viewModel.pickup("LBX001")
        waitFor("barcode at the host") { barcodes.isNotEmpty() }
        assertEquals(listOf("LBX001"), barcodes)

        hostScope.launch {
            host!!.sendPickupResponse(PickupResponse(true, ""))
            host!!.sendPackages(listOf("LBX000", "LBX001"))
        }
        waitFor("package list") { viewModel.uiState.value.scannedPackages.isNotEmpty() }
        with(viewModel.uiState.value) {
            assertEquals(true, isScanSuccess)
            assertEquals(Sound.Success, sound)
            assertEquals("LBX001", recentTN)
            assertEquals(false, isLoading)
            assertEquals(listOf("LBX000", "LBX001"), scannedPackages)
        }
        // The toast's dismiss clears the result.
        viewModel.clearError()
        waitFor("toast gone") { !viewModel.uiState.value.isScanSuccess }

        hostScope.launch { host!!.sendDisconnect() }
        waitFor("helper let go") { viewModel.clientState.value.state is ConnectionState.Disconnected }
    }

    @Test
    fun failedSearchShowsTheError() {
        val viewModel = ClientViewModel(context, ScannerRepository(context, adapter))
        viewModel.initConnection()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor("scan started") { scanner.scanCallbacks.isNotEmpty() }
        scanner.scanCallbacks.first().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        waitFor("error shown") { viewModel.clientState.value.error != null }
        assertEquals("Scan failed: 3", viewModel.clientState.value.error)
    }
}
