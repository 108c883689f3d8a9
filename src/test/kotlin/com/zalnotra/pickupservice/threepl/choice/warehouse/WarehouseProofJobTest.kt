package com.zalnotra.pickupservice.threepl.choice.warehouse

import android.app.Application
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WarehouseProofJobTest {
    private val rig = ChoiceRig()

    @After
    fun tearDown() = rig.close()

    private val checkWarehouse = CheckWarehouseUseCaseImpl(rig.warehouses, rig.runsheets)

    init {
        // runsheet 7001 has the warehouse and its only stop is finished
        runBlocking {
            rig.warehouses.setRunsheetHasWarehouse("7001")
            rig.db.stopDetailsDao().upsert(BatchDetailsEntity("9101", pickupCount = 2, completedTime = 5))
        }
    }

    @Test
    fun warehouseScreenShowsTheServersDestination() {
        val vm = WarehouseViewModel(checkWarehouse, GetWarehouseUseCaseImpl(rig.warehouses))
        vm.loadData()
        rig.waitFor("destination") { vm.uiState.value.isWarehouseFound }
        assertEquals("Tuas Sort Centre", vm.uiState.value.stopName)
        assertEquals(LocationPack(1.3, 103.6, "8 Tuas Avenue"), vm.uiState.value.stopLocation)
    }

    @Test
    fun arrivingWithTwoBayPhotosUnloadsTheRunsheet() = runBlocking {
        assertEquals(listOf("7001"), checkWarehouse.execute())
        val vm = WarehouseProofViewModel(rig.oss, ArriveWarehouseUseCaseImpl(rig.location, rig.warehouses, rig.oss, rig.offline), checkWarehouse)
        val photos = listOf(rig.photo("bay1.jpg"), rig.photo("bay2.jpg"))
        photos.forEach(vm::addPhoto)
        vm.submit()
        rig.waitFor("unloaded") { vm.uiState.value.isSuccess }

        assertEquals(listOf(1, 1, 1), listOf("arrivedHub", "startUnloading", "finishUnloading").map { rig.calls(it) })
        assertEquals("DONE", rig.gateway.state().runsheetStatus("7001"))
        photos.forEach { assertNotNull(rig.gateway.state().file(rig.oss.upload(it, "logistics-firstmile")!!.ossObjectKey)) }
        // home no longer offers the warehouse
        assertEquals(emptyList<String>(), checkWarehouse.execute())
    }
}
