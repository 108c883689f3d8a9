/*
 * Drives the home screen from login against a local gateway that is started once for the whole
 * class, so server state such as arrivals carries over between tests. Each test logs in, waits for
 * the downloaded stops, then taps through the screen and checks what it shows, what the gateway
 * recorded and which intents were started.
 */
package com.zalnotra.pickupservice.threepl.choice.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.stops.StopsListActivity
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.clickIcon
import com.zalnotra.pickupservice.threepl.texts
import com.zalnotra.pickupservice.threepl.type
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The default seed: runsheet 7001 with Lucky Gadgets (45 parcels, three pages of 20), Orchid Home Store
// (5 parcels, one of them cancelled) and Kopi Beans Co (3 parcels).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
class HomeFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    /**
     * Ready means the stop count reads 3 and no text starts with Loading, so later assertions see
     * the finished list.
     */
    private fun home(): Activity = AppRig.login().also { home ->
        AppRig.waitFor("the stops downloaded") { "3 remaining stops" in home.texts() && home.texts().none { it.startsWith("Loading") } }
    }

    /** What the card of the stop shows after the label. */
    private fun Activity.card(stop: String, label: String) = texts().dropWhile { !it.endsWith(stop) }.let { it[it.indexOf(label) + 1] }

    @Test
    fun homeDownloadsTheRunsheetAndListsTheStopsWithTheirParcels() {
        val home = home()
        assertTrue(home.texts().containsAll(listOf("Runsheet overview", "ID: 7001", "0 Completed stops ➤", "0 Skipped stops ➤")))
        // The counts come from each card's Total packages line. Orchid Home Store shows 4 because
        // one of its 5 seeded parcels is cancelled.
        assertEquals(
            listOf("45", "4", "3"),
            listOf("(S-9101) Lucky Gadgets", "(S-9102) Orchid Home Store", "(S-9103) Kopi Beans Co").map { home.card(it, "Total packages:") }
        )
    }

    @Test
    fun tenMinutesAfterTheDownloadHomeOffersToRefresh() {
        val home = home()
        val fetched = AppRig.calls("runsheet.listByCourier")
        // Moves the main looper's clock ten minutes ahead without real waiting, so anything
        // scheduled on it for that time becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        AppRig.waitFor("the reminder") { "Refresh data" in home.texts() }
        home.click("Refresh", after = "Your stops may have changed")
        // Comparing call counts before and after shows that Refresh reached the server again
        // rather than only redrawing the list.
        AppRig.waitFor("the runsheet fetched again") { AppRig.calls("runsheet.listByCourier") > fetched }
    }

    @Test
    fun arrivingAtAStopMarksItArrivedOnTheServerAndOnTheCard() {
        val home = home()
        home.click("Arrived", after = "Lucky Gadgets")
        // The card's text after its opening hours becomes Start collecting once the arrival is
        // taken.
        AppRig.waitFor("the card to flip") { home.card("Lucky Gadgets", "08:00 - 18:00") == "Start collecting" }
        // The gateway's own state holds the arrival for batch 9101, so it was recorded on the
        // server and not only on the card.
        assertTrue(AppRig.gateway.state().arrivedAt("9101") != null)
    }

    @Test
    fun callTextAndMapStartTheirIntentsWithTheStopsPhoneAndPlace() {
        shadowOf(AppRig.app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        val home = home()
        val started = shadowOf(AppRig.app)
        // Drops the activities started during login, so the next started activity is the one
        // produced by the tap.
        started.clearNextStartedActivities()
        home.clickIcon(1, after = "Orchid Home Store") // the map pin
        assertEquals("geo:0,0?q=1.336,103.907", started.nextStartedActivity.data.toString())
        home.click("Call", after = "Orchid Home Store")
        assertEquals(Intent.ACTION_DIAL to "tel:+6561110002", started.nextStartedActivity.let { it.action to it.data.toString() })
        home.clickIcon(2, after = "Orchid Home Store") // more actions
        home.click("Send text")
        assertEquals(Intent.ACTION_SENDTO to "smsto:+6561110002", started.nextStartedActivity.let { it.action to it.data.toString() })
    }

    @Test
    fun searchingByAStopsNameNarrowsTheList() {
        val home = home()
        home.clickIcon(-1) // the top bar's search
        home.type("", "kopi")
        AppRig.waitFor("one stop left") { "1 remaining stops" in home.texts() }
        assertTrue("(S-9103) Kopi Beans Co" in home.texts())
    }

    @Test
    fun withTheServerStoppedArrivingQueuesAnOfflineEventAndTheCardShowsItWaiting() {
        val home = home()
        // With the gateway stopped, the arrival cannot reach the server, yet the card still flips
        // and the event waits in the local queue under batch 9103.
        AppRig.gateway.stop()
        try {
            home.click("Arrived", after = "Kopi Beans Co")
            AppRig.waitFor("the card to flip") { home.card("Kopi Beans Co", "08:00 - 18:00") == "Start collecting" }
            val queued = AppRig.queuedEvents()
            assertEquals(listOf("9103"), queued.map { it.batchId })
            home.clickIcon(2, after = "Kopi Beans Co")
            assertTrue("View errors" in home.texts())
        } finally {
            // Restarted in finally so the remaining tests in the class find a server even when an
            // assertion here fails.
            AppRig.restartGateway()
        }
    }

    @Test
    fun theCompletedAndSkippedListsOpen() {
        val home = home()
        home.click("Completed stops")
        // AppRig.next is expected to return the activity that the tap opened.
        assertTrue(AppRig.next().let { it is StopsListActivity && "Completed stops" in it.texts() })
        home.click("Skipped stops")
        assertTrue(AppRig.next().let { it is StopsListActivity && "Skipped stops" in it.texts() })
    }
}
