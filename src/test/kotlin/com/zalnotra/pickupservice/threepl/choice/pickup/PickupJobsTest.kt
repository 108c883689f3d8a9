package com.zalnotra.pickupservice.threepl.choice.pickup

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.tracker.Tracker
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
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Stop 7 holds LBX1 and LBX2; LBX3 belongs to stop 8.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, ChoiceDatabase::class.java).build()
    private val scan = ScanRepositoryImpl(db.parcelDao(), db.pickupDetailsDao(), Dispatchers.IO)

    init {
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("never happened: $what")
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

        vm.collect("7", "LBX1")
        waitFor("an uncollected parcel collected again") { vm.state.value.parcels["LBX1"] == true && !vm.state.value.loading }
    }
}
