/*
 * Drives the app from login to the skip-reasons screen and checks the skip in three cases: no
 * reason picked, a reason with a photo, and a server that is down. Each test opens a different
 * seeded stop against the class-wide gateway, so one skip does not change another test's stop.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import android.app.Activity
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.clickIcon
import com.zalnotra.pickupservice.threepl.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The default seed: runsheet 7001 with Lucky Gadgets (stop 31, batch 9101), Orchid Home Store (32, 9102) and Kopi Beans Co (33, 9103);
// skip reasons Seller closed (1), Parcels not ready (2), Wrong address (3).
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
internal class SkipStopFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    /**
     * Assigned by the reasons helper on every call.
     */
    private lateinit var home: Activity

    /** From the start: home, the stop's more actions, "Skip stop": the skip reasons. */
    private fun reasons(name: String): Activity {
        home = AppRig.login()
        AppRig.waitFor("the stops") { home.texts().let { texts -> texts.any { it.endsWith(name) } && texts.none { it.startsWith("Loading") } } }
        // The second icon in the named stop's row opens its more-actions menu.
        home.clickIcon(2, after = name)
        home.click("Skip stop")
        // A location fix is set before the reasons screen opens.
        AppRig.device(1.3295, 103.892)
        // "Wrong address" is the last seeded reason, so its presence shows the list has loaded.
        return AppRig.next().also { reasons -> AppRig.waitFor("the reasons") { "Wrong address" in reasons.texts() } }
    }

    @Test
    fun withoutAReasonTheStopCannotBeSkipped() {
        val reasons = reasons("Lucky Gadgets")
        AppRig.takePhoto(reasons)
        reasons.click("Confirm")
        // Confirm with only a photo keeps the screen open and sends no skip call.
        assertFalse(reasons.isFinishing)
        assertEquals(0, AppRig.calls("batch.skip"))
    }

    @Test
    fun aStopSkippedWithAReasonAndAPhotoIsSkippedOnTheServerAndHomeListsItSkipped() {
        val reasons = reasons("Orchid Home Store")
        reasons.click("Wrong address")
        AppRig.takePhoto(reasons)
        reasons.click("Confirm")
        val home = AppRig.next()
        // The skipped stop leaves the home list and is counted under skipped stops.
        AppRig.waitFor("the stop skipped") { "1 Skipped stops ➤" in home.texts() && home.texts().none { it.endsWith("Orchid Home Store") } }
        val report = AppRig.gateway.state().closedWith("9102")!!
        // "Wrong address" has id 3 in the seed.
        assertEquals("skip" to 3L, report.getString("doneBy") to report.getLong("reasonId"))
        assertEquals(1, report.getJSONArray("images").size)
    }

    @Test
    fun withTheServerStoppedTheSkipIsQueuedOffline() {
        val reasons = reasons("Kopi Beans Co")
        reasons.click("Seller closed")
        AppRig.takePhoto(reasons)
        // The server is stopped after the photo, so only the skip itself meets the dead server.
        AppRig.gateway.stop()
        try {
            reasons.click("Confirm")
            val home = AppRig.next()
            AppRig.waitFor("the stop skipped, waiting to sync") {
                // The banner is followed by batch 9103's entry, and the stop's name shows once.
                home.texts().let { it.dropWhile { text -> text != "Sync failed" }.getOrNull(1) == "(S-9103) Kopi Beans Co" && it.count { text -> text.endsWith("Kopi Beans Co") } == 1 }
            }
            val queued = AppRig.queuedEvents()
            assertEquals(listOf("9103"), queued.filter { it.type == "SKIP" }.map { it.batchId })
        } finally {
            // The server is restarted even when an assertion fails, so the next test has one.
            AppRig.restartGateway()
        }
    }
}
