/*
 * Checks the skip request file built by the skip helper, which reads the batch's parcels from the
 * rig's database through the stop and parcel DAOs.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import android.app.Application
import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The skip itself is taken from the start in SkipStopFromStartTest.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReasonsJobTest {
    private val rig = ChoiceRig()
    /**
     * The helper reads stops and parcels from the rig's database and writes through the rig's file
     * and object stores.
     */
    private val skipHelper = SkipRequestHelper(rig.db.stopDao(), rig.db.parcelDao(), rig.files, rig.oss)

    @After
    fun tearDown() = rig.close()

    @Test
    fun skipFileCarriesTheBatchParcelsReasonAndPhotos() = runBlocking {
        // Only the batch id is given, so the parcels come from the database rows for batch 9101.
        val parcels = skipHelper.saveToFile("9101")
        // The reason id is passed as the string "1", the time as 5, plus one photo.
        val (name, _) = skipHelper.sendToOss("9101", "7001", 5L, "1", null, listOf(rig.photo("a.jpg")), parcels)
        val request = JSON.parseObject(rig.files.loadFromFile(name))
        // The reason id string is written as a number.
        assertEquals(1L, request.getLong("reasonId"))
        assertEquals(5L, request.getLong("time"))
        assertEquals(1, request.getJSONArray("images").size)
        val stop = request.getJSONArray("stops").getJSONObject(0)
        assertEquals(9101L to 7001L, stop.getLong("batchId") to stop.getLong("runsheetId"))
        // Both parcels of batch 9101 are listed, in the order TN1 then TN2.
        assertEquals(listOf("TN1", "TN2"), stop.getJSONArray("trackingNumbers").toJavaList(String::class.java))
    }
}
