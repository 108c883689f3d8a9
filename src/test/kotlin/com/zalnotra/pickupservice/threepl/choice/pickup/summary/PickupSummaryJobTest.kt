package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import android.app.Application
import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Stop 31 (batch 9101) holds TN1 and TN2; TN1 is collected.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupSummaryJobTest {
    private val rig = ChoiceRig()
    private val finish = FinishRequestHelper(rig.oss, rig.files)

    init {
        runBlocking { PickupUseCaseImpl(rig.scan).execute("31", "TN1", "device") }
    }

    @After
    fun tearDown() = rig.close()

    private fun submit(): PickupSummaryViewModel {
        val vm = PickupSummaryViewModel(
            LoadPickedParcelsUseCaseImpl(rig.scan),
            CompleteStopUseCaseImpl(rig.stops, rig.location, rig.offline, finish, rig.scan),
            CheckLastStopCaseImpl(rig.runsheets), CheckWarehouseUseCaseImpl(rig.warehouses, rig.runsheets), rig.oss
        )
        vm.loadPickedParcels("31")
        rig.waitFor("collected count") { vm.uiState.value.collectedCount == 1 }
        vm.addPhoto(rig.photo("shelf.jpg"))
        vm.submit("31")
        rig.waitFor("submitted") { vm.uiState.value.isCompleted || vm.uiState.value.isWarehousePopup }
        return vm
    }

    @Test
    fun submitFinishesTheBatchAndOffersTheWarehouseAfterTheLastStop() = runBlocking {
        rig.warehouses.setRunsheetHasWarehouse("7001")
        assertTrue(submit().uiState.value.isWarehousePopup)
        assertEquals(1, rig.calls("batch.finish"))
        val done = rig.stops.getBatchDetails("9101")!!
        assertEquals(1 to "", done.pickupCount to done.completedOfflineId)
        // the same batch finished again is answered 304 and taken as done
        rig.stops.complete("9101", "7001", 2L, "rs_7001_batch_9101.json", "x", 1, done.completedFilename)
        assertEquals(2, rig.calls("batch.finish"))
    }

    @Test
    fun submitWithTheServerStoppedIsQueuedOffline() = runBlocking {
        rig.gateway.stop()
        assertTrue(submit().uiState.value.isCompleted)
        val queued = rig.db.eventDao().getQueue(rig.accountMgr.getAccount()!!.accountId)
        assertEquals(listOf("9101"), queued.map { it.batchId })
        assertEquals(queued.single().id, rig.stops.getBatchDetails("9101")!!.completedOfflineId)
    }

    @Test
    fun finishFileCarriesCollectedAndMissingParcelsWithThePhotos() = runBlocking {
        val parcels = finish.saveToFile("9101", "7001", rig.scan.getScannedParcels("31"), listOf("TN2"))
        val (name, _) = finish.sendToOss("9101", "7001", "SELLER_CLOSED", listOf(rig.photo("a.jpg")), 5L, null, parcels)
        val request = JSON.parseObject(rig.files.loadFromFile(name))
        assertEquals(listOf(9101L, 7001L, 5L), listOf("batchId", "runsheetId", "time").map { request.getLong(it) })
        assertEquals("SELLER_CLOSED", request.getString("comment"))
        assertEquals("TN1", request.getJSONArray("succeededParcels").getJSONObject(0).getString("trackingNumber"))
        assertEquals("TN2", request.getJSONArray("failedParcels").getJSONObject(0).getString("trackingNumber"))
        assertEquals(1, request.getJSONArray("images").size)
    }
}
