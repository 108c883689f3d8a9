package com.zalnotra.pickupservice.threepl.choice.pickup

import android.app.Application
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.tracker.Tracker
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.ble.di.BleModule
import com.zalnotra.pickupservice.threepl.ble.server.AdvertisingManager
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Stop 7 holds LBX1 and LBX2; LBX3 belongs to stop 8.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupJobsTest {
    private val rig = ChoiceRig(ChoiceRig.seed(ChoiceRig.stop(7, 101, "Green Grocer", "LBX1", "LBX2"), ChoiceRig.stop(8, 102, "Blue Books", "LBX3")))
        .apply { download() }
    private val app = rig.app
    private val scan = rig.scan

    @After
    fun close() = rig.close()

    private fun waitFor(what: String, condition: () -> Boolean) = rig.waitFor(what, condition)

    @Test
    fun cameraScanPicksUpCountsAndUnscans() {
        LexGlobal.sApplication = app
        Tracker.init(app)
        val accounts = AccountMgrImpl()
        val vm = CameraPickupViewModel(
            PickupUseCaseImpl(scan), UnpickupUseCaseImpl(scan), GetPickedParcelsUseCaseImpl(scan),
            AdvertisingManager(BleModule.provideBluetoothAdapter(app)), ServerManager(app), app,
            GetAccountInfoUseCaseImpl(Dispatchers.IO, accounts), EventTrackingUseCaseImpl(accounts, I18NMgrImpl())
        )
        vm.subscribePickedParcels("7")
        vm.pickup("7", "LBX1")
        waitFor("picked and counted") { vm.uiState.value.isScanSuccess && vm.uiState.value.collectedCount == 1 }
        assertEquals("LBX1", vm.uiState.value.recentTN)
        assertEquals(Sound.Success, vm.uiState.value.sound)

        vm.clearError()
        vm.pickup("7", "LBX1")
        waitFor("already scanned") { vm.uiState.value.scanError != null }
        assertTrue(vm.uiState.value.scanError is PickupException.LBXAlreadyScanned)
        vm.uncollect("7", vm.uiState.value.recentTN)
        waitFor("unscanned") { vm.uiState.value.isSuccessfulUnpick && vm.uiState.value.collectedCount == 0 }

        vm.clearError()
        vm.pickup("7", "LBX3")
        waitFor("other stop") { vm.uiState.value.scanError != null }
        assertEquals(PickupException.BarcodeNotInStop("LBX3", "Blue Books"), vm.uiState.value.scanError)
        vm.clearError()
        vm.pickup("7", "NOPE1")
        waitFor("unknown") { vm.uiState.value.scanError != null }
        assertEquals(PickupException.BarcodeNotFound("NOPE1"), vm.uiState.value.scanError)
    }

    @Test
    fun manualSearchFindsAndCollectsAParcelOnce() {
        val vm = ManualSearchViewModel(ManualSearchUseCaseImpl(scan), PickupUseCaseImpl(scan), UnpickupUseCaseImpl(scan))
        vm.search("7", "BX2")
        waitFor("search") { vm.state.value.listParcelWithStatus.isNotEmpty() }
        assertEquals(listOf(ParcelWithStatus("LBX2", false)), vm.state.value.listParcelWithStatus)

        vm.collect("7", "LBX2")
        waitFor("collect") { vm.state.value.uiEvent != null && !vm.state.value.isLoading }
        assertEquals(ManualSearchEvent.CollectSuccess("LBX2"), vm.state.value.uiEvent)
        assertEquals(listOf(ParcelWithStatus("LBX2", true)), vm.state.value.listParcelWithStatus)

        vm.clearEvent()
        vm.collect("7", "LBX2")
        waitFor("second collect") { vm.state.value.uiEvent != null && !vm.state.value.isLoading }
        val failed = vm.state.value.uiEvent as ManualSearchEvent.CollectFailed
        assertTrue(failed.collectThrowable is PickupException.LBXAlreadyScanned)
    }

    @Test
    fun packageListShowsCollectedAndUncollectedParcelsOfTheStop() {
        val submitted = object : GetSubmittedParcelsUseCase {
            override suspend fun execute(batchId: String) = error("not a submitted batch")
        }
        val vm = PackageListViewModel(submitted, LoadPickedParcelsUseCaseImpl(scan), LoadAllParcelsUseCaseImpl(scan), PickupUseCaseImpl(scan), UnpickupUseCaseImpl(scan))
        vm.collect("7", "LBX1")
        waitFor("collect and reload") { vm.state.value.parcels == mapOf("LBX1" to true, "LBX2" to false) && !vm.state.value.loading }
        assertEquals(PackageListEvent.CollectSuccess("LBX1"), vm.state.value.event)

        vm.collect("7", "LBX3")
        waitFor("other stop") { vm.state.value.event is PackageListEvent.CollectFailed }
        assertTrue((vm.state.value.event as PackageListEvent.CollectFailed).error is PickupException.BarcodeNotInStop)

        vm.uncollect("7", "LBX1")
        waitFor("uncollect and reload") { vm.state.value.parcels == mapOf("LBX1" to false, "LBX2" to false) && !vm.state.value.loading }
        assertEquals(PackageListEvent.UncollectSuccess("LBX1"), vm.state.value.event)
    }
}
