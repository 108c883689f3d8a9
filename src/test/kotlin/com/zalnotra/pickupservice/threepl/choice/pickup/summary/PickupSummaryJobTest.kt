/*
 * Exercises the finish request helper and the stop completion directly against a ChoiceRig,
 * without screens. The init block collects TN1 at stop 31 for each test. saveToFile then gets the
 * scanned list plus the missing TN2, and sendToOss writes the request file, whose name and key
 * then feed complete.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import android.app.Application
import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Stop 31 (batch 9101) holds TN1 and TN2; TN1 is collected. The submit itself is taken from the start in FinishStopFromStartTest.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupSummaryJobTest {
    private val rig = ChoiceRig()
    /**
     * The helper shares the rig's object store and file store, so files it writes can be read back
     * through rig.files.
     */
    private val finish = FinishRequestHelper(rig.oss, rig.files)

    init {
        // JUnit builds a new instance for each test, so TN1 is scanned afresh before every test
        // method.
        runBlocking { PickupUseCaseImpl(rig.scan).execute("31", "TN1", "device") }
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun aBatchFinishedAgainIsAnswered304AndTakenAsDone() = runBlocking {
        val parcels = finish.saveToFile("9101", "7001", rig.scan.getScannedParcels("31"), listOf("TN2"))
        val (name, key) = finish.sendToOss("9101", "7001", "", listOf(), 1L, null, parcels)
        // Both calls send the same file name and key and differ only in time, 1 then 2.
        rig.stops.complete("9101", "7001", 1L, name, key, 1, parcels)
        rig.stops.complete("9101", "7001", 2L, name, key, 1, parcels) // the server answers 304 "BATCH HAS DONE"
        assertEquals(2, rig.calls("batch.finish"))
        // The server keeps doneBy "finish" from the first call. The local batch still records the
        // second call's time of 2, so the repeated finish is treated as a success.
        assertEquals("finish" to 2L, rig.gateway.state().closedWith("9101")!!.getString("doneBy") to rig.stops.getBatchDetails("9101")!!.completedTime)
    }

    @Test
    fun finishFileCarriesCollectedAndMissingParcelsWithThePhotos() = runBlocking {
        val parcels = finish.saveToFile("9101", "7001", rig.scan.getScannedParcels("31"), listOf("TN2"))
        // The time 5, the comment and one photo are passed here so each of them can be found again
        // in the written file.
        val (name, _) = finish.sendToOss("9101", "7001", "SELLER_CLOSED", listOf(rig.photo("a.jpg")), 5L, null, parcels)
        val request = JSON.parseObject(rig.files.loadFromFile(name))
        // The string ids 9101 and 7001 come back as numbers in the JSON.
        assertEquals(listOf(9101L, 7001L, 5L), listOf("batchId", "runsheetId", "time").map { request.getLong(it) })
        assertEquals("SELLER_CLOSED", request.getString("comment"))
        assertEquals("TN1", request.getJSONArray("succeededParcels").getJSONObject(0).getString("trackingNumber"))
        assertEquals("TN2", request.getJSONArray("failedParcels").getJSONObject(0).getString("trackingNumber"))
        assertEquals(1, request.getJSONArray("images").size)
    }
}
