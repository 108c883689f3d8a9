/*
 * Drives the app from login to the pickup summary against a gateway started once for the class. It
 * then checks a finished stop in three ways: on the server, in the offline queue when the server
 * is down, and through the uncollected-reason picker. The shared summary helper walks home,
 * arrival, scanner broadcasts and "Finish collecting". Every test opens a summary for a different
 * seeded stop, so one test's completed stop does not affect another test's list.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import android.app.Activity
import android.content.Intent
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.camera.adapter.GeoCode
import com.zalnotra.pickupservice.threepl.camera.adapter.getGeocodeFrom
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.icons
import com.zalnotra.pickupservice.threepl.texts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The default seed: runsheet 7001 with Lucky Gadgets (stop 31, batch 9101), Orchid Home Store (32, 9102) and Kopi Beans Co (33, 9103).
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
internal class FinishStopFromStartTest {
    companion object {
        /**
         * One gateway serves every test in the class, so a test that stops it must start it again.
         */
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun aStampedPhotoAndTheSubmitFinishTheStopOnTheServerAndHomeShowsItCompleted() {
        val summary = summary("31", "Lucky Gadgets", "SGA00001", "SGA00002")
        // The count of these icons goes from 1 to 2 once a proof photo sits in the summary.
        assertEquals(1, summary.icons("Record proof", "Input reason"))
        val photo = AppRig.takePhoto(summary)
        // The photo's geotag matches the fix the summary helper set just before "Finish
        // collecting".
        assertEquals(GeoCode(1.3295, 103.892), getGeocodeFrom(photo.path))
        AppRig.waitFor("the photo in the summary") { summary.icons("Record proof", "Input reason") == 2 }
        summary.click("OK")
        val home = AppRig.next()
        assertTrue(home is HomeActivity)
        // Three stops are seeded, so finishing one leaves 1 completed and 2 remaining.
        AppRig.waitFor("the stop completed") { "1 Completed stops ➤" in home.texts() && "2 remaining stops" in home.texts() }
        // Batch 9101 belongs to stop 31. The !! fails the test if the server never closed it.
        val report = AppRig.gateway.state().closedWith("9101")!!
        assertEquals("finish", report.getString("doneBy"))
        // Parcels are reported in scan order.
        assertEquals(listOf("SGA00001", "SGA00002"), report.getJSONArray("succeededParcels").map { (it as Map<*, *>)["trackingNumber"] })
        // The bytes stored on the server under the reported image key must equal the photo file's
        // bytes.
        assertArrayEquals(photo.readBytes(), AppRig.gateway.state().file(report.getJSONArray("images").getString(0)))
    }

    @Test
    fun withTheServerStoppedTheSubmitIsQueuedOffline() {
        val summary = summary("33", "Kopi Beans Co", "SGC00001")
        AppRig.takePhoto(summary)
        // The server is stopped only after the photo is taken, so only the submit meets the dead
        // server.
        AppRig.gateway.stop()
        try {
            summary.click("OK")
            val home = AppRig.next()
            AppRig.waitFor("the stop completed, waiting to sync") {
                // The entry right after the "Sync failed" banner names the stop with its batch,
                // and the stop's name appears only once on home.
                home.texts().let { it.dropWhile { text -> text != "Sync failed" }.getOrNull(1) == "(S-9103) Kopi Beans Co" && it.count { text -> text.endsWith("Kopi Beans Co") } == 1 }
            }
            val queued = AppRig.queuedEvents()
            // Exactly one PICKUP event is queued, and it is for batch 9103.
            assertEquals(listOf("9103"), queued.filter { it.type == "PICKUP" }.map { it.batchId })
        } finally {
            // The server is restarted even when an assertion fails, so later tests in the class
            // still have one.
            AppRig.restartGateway()
        }
    }

    @Test
    fun theReasonForUncollectedParcelsComesBackFromThePickerAndShows() {
        val summary = summary("32", "Orchid Home Store", "SGB00001")
        summary.click("Input reason for uncollected packages")
        val reasons = AppRig.next()
        reasons.click("Some parcels missing")
        reasons.click("Confirm")
        // The reasons screen's result is handed back to the summary by hand before the summary is
        // checked for the reason.
        shadowOf(summary).receiveResult(reasons.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        AppRig.waitFor("the reason in the summary") { "Some parcels missing" in summary.texts() }
    }
}

/** From the start: home, arrived at the stop, its parcels collected with the scanner on the camera screen, "Finish collecting": the summary. */
internal fun summary(stop: String, name: String, vararg collected: String): Activity {
    val home = AppRig.login()
    // The list is ready once the stop's name shows and no "Loading" text remains.
    AppRig.waitFor("the stops") { home.texts().let { texts -> texts.any { it.endsWith(name) } && texts.none { it.startsWith("Loading") } } }
    home.click("Arrived", after = name)
    // "Start collecting" must appear after the stop's own name, so another stop's button does not
    // satisfy the wait.
    AppRig.waitFor("the arrival") { home.texts().dropWhile { !it.endsWith(name) }.contains("Start collecting") }
    AppRig.device(1.3295, 103.892)
    home.click("Start collecting", after = name)
    val camera = AppRig.next()
    collected.forEach { parcel ->
        AppRig.app.sendBroadcast(Intent("com.zalnotra.pickupservice.threepl.scan.result").putExtra("result", parcel))
        AppRig.waitFor("$parcel picked up") { camera.texts().any { it.contains("Parcel $parcel successfully picked up") } }
    }
    AppRig.device(1.3295, 103.892) // a fresh fix for the proof photos
    camera.click("Finish collecting")
    // The summary is returned only once it shows the number of collected parcels.
    return AppRig.next().also { summary -> AppRig.waitFor("the collected count") { "${collected.size}" in summary.texts() } }
}
