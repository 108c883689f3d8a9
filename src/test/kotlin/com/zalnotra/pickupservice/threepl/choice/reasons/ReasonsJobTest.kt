package com.zalnotra.pickupservice.threepl.choice.reasons

import android.app.Application
import com.alibaba.fastjson.JSON
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsEvent
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel
import com.zalnotra.pickupservice.threepl.core.data.mapper.doOnError
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.SkipReasonEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReasonsJobTest {
    private val rig = ChoiceRig()
    private val skipHelper = SkipRequestHelper(rig.db.stopDao(), rig.db.parcelDao(), rig.files, rig.oss)

    @After
    fun tearDown() = rig.close()

    private fun viewModel(selected: String = "SELLER_CLOSED"): ReasonsViewModel {
        val reasons = ReasonRepositoryImpl(Dispatchers.IO, rig.api, rig.db.reasonDao(), SkipReasonEntityMapper())
        runBlocking { reasons.fetchSkipReasons() }
        return ReasonsViewModel(LoadSkipReasonsUseCaseImpl(reasons), SkipStopUseCaseImpl(rig.stops, rig.location, rig.offline, skipHelper)).apply {
            loadReasons(ReasonType.SKIP, selected)
            rig.waitFor("reasons") { state.value.reasons.isNotEmpty() }
            addPhoto(rig.photo("door.jpg"))
        }
    }

    @Test
    fun skipsAStopWithAReasonAndAPhoto() = runBlocking {
        val vm = viewModel()
        vm.skip("31")
        rig.waitFor("skipped") { vm.state.value.uiEvent != null }
        assertEquals(ReasonsEvent.SkipSuccess, vm.state.value.uiEvent)
        assertEquals(1, rig.calls("batch.skip"))
        assertTrue(rig.stops.getBatchDetails("9101")!!.skippedTime > 0)
        // the server holds the stop as done: skipping it again is answered 304
        val again = runCatching { rig.api.skipPickup("9101", "7001", "x", "logistics-firstmile", "x").doOnError() }
        assertEquals("304", (again.exceptionOrNull() as MTopError).retCode)
    }

    @Test
    fun noSkipWithoutAReason() {
        val vm = viewModel(selected = "")
        vm.skip("31")
        rig.waitFor("idle") { !vm.state.value.isLoading }
        assertEquals(null, vm.state.value.uiEvent)
        assertEquals(0, rig.calls("batch.skip"))
    }

    @Test
    fun skipWithTheServerStoppedIsQueuedOffline() = runBlocking {
        val vm = viewModel()
        rig.gateway.stop()
        vm.skip("31")
        rig.waitFor("skipped") { vm.state.value.uiEvent != null }
        assertEquals(ReasonsEvent.SkipSuccess, vm.state.value.uiEvent)
        val queued = rig.db.eventDao().getQueue(rig.accountMgr.getAccount()!!.accountId)
        assertEquals(listOf("SKIP" to "9101"), queued.map { it.type to it.batchId })
        assertEquals(queued.single().id, rig.stops.getBatchDetails("9101")!!.skippedOfflineId)
    }

    @Test
    fun skipFileCarriesTheBatchParcelsReasonAndPhotos() = runBlocking {
        val parcels = skipHelper.saveToFile("9101")
        val (name, _) = skipHelper.sendToOss("9101", "7001", 5L, "1", null, listOf(rig.photo("a.jpg")), parcels)
        val request = JSON.parseObject(rig.files.loadFromFile(name))
        assertEquals(1L, request.getLong("reasonId"))
        assertEquals(5L, request.getLong("time"))
        assertEquals(1, request.getJSONArray("images").size)
        val stop = request.getJSONArray("stops").getJSONObject(0)
        assertEquals(9101L to 7001L, stop.getLong("batchId") to stop.getLong("runsheetId"))
        assertEquals(listOf("TN1", "TN2"), stop.getJSONArray("trackingNumbers").toJavaList(String::class.java))
    }
}
