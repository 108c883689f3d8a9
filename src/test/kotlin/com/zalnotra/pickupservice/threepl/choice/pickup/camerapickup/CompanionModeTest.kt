/*
 * Runs a host CameraPickupViewModel and a helper ClientViewModel in one process, linked by
 * BluetoothAir over Robolectric's Bluetooth shadows, against an in-memory Room database seeded
 * with runsheet 11, stops 7 and 8, and parcels LBX1 to LBX3. The test follows one session: the
 * host advertises, the helper finds it through a fed scan result and joins, the helper's scans are
 * collected at the host's stop or refused, and the host ends the link.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.Manifest
import android.app.Application
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.tracker.Tracker
import com.zalnotra.pickupservice.threepl.ble.BluetoothAir
import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository
import com.zalnotra.pickupservice.threepl.ble.di.BleModule
import com.zalnotra.pickupservice.threepl.ble.server.AdvertisingManager
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A courier's phone (host) at stop 7 (LBX1, LBX2) and a helper phone; LBX3 belongs to stop 8.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [BluetoothAir.AirGatt::class, BluetoothAir.AirGattServer::class])
class CompanionModeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = BleModule.provideBluetoothAdapter(context)
    /**
     * In memory, so each test instance starts from the seed below.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ChoiceDatabase::class.java).build()
    private val scan = ScanRepositoryImpl(db.parcelDao(), db.pickupDetailsDao(), Dispatchers.IO)

    init {
        shadowOf(context).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE
        )
        shadowOf(adapter).setEnabled(true)
        // Set up here, before any view model exists.
        LexGlobal.sApplication = context
        Tracker.init(context)
        // Seeded with runBlocking so the rows exist before the test starts: LBX1 and LBX2 sit in
        // batch 101 of stop 7, and LBX3 sits in batch 102 of stop 8.
        runBlocking {
            db.runsheetDao().upsert(RunsheetEntity("11", "IN_PROGRESS", 1L, "acc"))
            db.stopDao().upsert(
                listOf(
                    BatchEntity(batchId = "101", stopId = "7", extId = "E1", name = "Green Grocer", normalizedName = "green grocer", normalizedAddress = "main street", updatedAt = 1, runsheetId = "11"),
                    BatchEntity(batchId = "102", stopId = "8", extId = "E2", name = "Blue Books", normalizedName = "blue books", normalizedAddress = "harbour road", updatedAt = 1, runsheetId = "11"),
                )
            )
            db.parcelDao().upsert(listOf(ParcelEntity("LBX1", "101", "O1", "READY"), ParcelEntity("LBX2", "101", "O2", "READY"), ParcelEntity("LBX3", "102", "O3", "READY")))
        }
    }

    @After
    fun close() = db.close()

    /**
     * Runs up to 400 rounds, each idling the main looper for 20 ms and sleeping 5 ms, which gives
     * a condition 8 s of looper time and 2 s of real sleep for IO-thread work before the test
     * fails.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("never happened: $what")
    }

    @Test
    fun helperScansAreCollectedAtTheHostsStop() {
        // Built first so it is the instance the shadows feed before any Bluetooth call runs.
        val air = BluetoothAir()
        val accountMgr = AccountMgrImpl()
        val host = CameraPickupViewModel(
            PickupUseCaseImpl(scan), UnpickupUseCaseImpl(scan), GetPickedParcelsUseCaseImpl(scan),
            AdvertisingManager(adapter), ServerManager(context), context,
            GetAccountInfoUseCaseImpl(Dispatchers.IO, accountMgr), EventTrackingUseCaseImpl(accountMgr, I18NMgrImpl())
        )
        // The host serves stop 7, so only LBX1 and LBX2 belong to its stop.
        host.subscribePickedParcels("7")
        host.startServer()
        waitFor("advertising") { shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData != null }
        // The advertisement carries the pickup service UUID and nothing else.
        assertEquals(listOf(DeviceSpecifications.UUID_SERVICE_DEVICE), shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids.map { it.uuid })

        val helper = ClientViewModel(context, ScannerRepository(context, adapter))
        helper.initConnection()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor("helper scanning") { scanner.scanCallbacks.isNotEmpty() }
        // Hands the helper's scanner a result for the host device; the helper's connection to it
        // is then caught by BluetoothAir's interceptor.
        scanner.scanCallbacks.first().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(air.host, null, -50, 0))

        // The helper's name reaches the host; the host answers with its own name and starts pickup.
        val helperName = "${Build.MANUFACTURER}_${Build.DEVICE}_os${Build.VERSION.RELEASE}"
        // The host's list holds exactly one client, named as the helper builds its name and
        // carrying the helper device's address.
        waitFor("helper joined") { host.serverViewState.value.clientsJoined.isNotEmpty() }
        assertEquals(listOf(Client(helperName, air.helper.address)), host.serverViewState.value.clientsJoined)
        waitFor("helper on the scan screen") { !helper.uiState.value.showBle }
        // The helper lists the host under a name that ends with the manufacturer and device in
        // parentheses.
        assertTrue(helper.clientState.value.clientsJoined!!.client.single().name.endsWith("(${Build.MANUFACTURER}_${Build.DEVICE})"))

        // A parcel of the host's stop is collected under the helper's address and listed back.
        helper.pickup("LBX1")
        waitFor("helper's parcel list") { helper.uiState.value.scannedPackages.isNotEmpty() }
        assertEquals(listOf("LBX1"), helper.uiState.value.scannedPackages)
        assertEquals(true, helper.uiState.value.isScanSuccess)
        // Read straight from the database: the pick is stored under the helper's device address,
        // not the host's.
        val picked = runBlocking { db.pickupDetailsDao().getPickedParcels("7") }
        assertEquals(listOf("LBX1" to air.helper.address), picked.map { it.parcel.trackingNumber to it.details?.device })
        // The success toast's dismiss clears it.
        helper.clearError()
        waitFor("toast gone") { !helper.uiState.value.isScanSuccess }

        // A parcel of another stop is refused with the host's message.
        helper.pickup("LBX3")
        waitFor("refusal") { helper.uiState.value.scanError != null }
        // The refusal reaches the helper as an UnknownError that carries the host's message text
        // for LBX3.
        assertEquals(PickupException.UnknownError("LBX3 belong to stop: Blue Books"), helper.uiState.value.scanError)

        // The host lets the helper go.
        host.sendDisconnect(host.serverViewState.value.clientsJoined.single())
        // The helper side reaching Disconnected shows that the host's disconnect arrived.
        waitFor("helper let go") { helper.clientState.value.state is ConnectionState.Disconnected }
    }
}
