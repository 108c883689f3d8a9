/*
 * Queues arrivals at two stops and one skip while the server is down. It then replays them from
 * the sync errors screen and checks that every action reached the server exactly once. Finally it
 * checks that home's own Retry clears the banner once nothing is left to sync. The gateway is
 * restarted as the same instance, so the session and recorded calls survive the outage.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import android.app.Activity
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.clickIcon
import com.zalnotra.pickupservice.threepl.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
class SyncFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway(SEED)

        /**
         * Two stops, each with one parcel, replace the default seed.
         */
        val SEED = ChoiceRig.seed(ChoiceRig.stop(31, 9101, "Lucky Gadgets", "TN31"), ChoiceRig.stop(32, 9102, "Mega Books", "TN32"))
    }

    @Test
    fun eventsQueuedWithTheServerStoppedAreReplayedOnceWhenItIsBack() {
        // A device fix is set before login, so the arrivals have a location.
        AppRig.device(1.3, 103.8)
        var home = AppRig.login()
        AppRig.waitFor("the stops") { "2 remaining stops" in home.texts() && home.texts().none { it.startsWith("Loading") } }
        // Everything from here until the restart is queued locally.
        AppRig.gateway.stop()
        // arrive at both stops, skip the first
        home.click("Arrived")
        home.click("Arrived", after = "Mega Books")
        // Both stops show "Start collecting" even though the server is down.
        AppRig.waitFor("both arrived") { home.texts().count { it == "Start collecting" } == 2 }
        home.clickIcon(2, after = "Lucky Gadgets")
        home.click("Skip stop")
        val reasons = AppRig.next()
        reasons.click("Seller closed")
        AppRig.takePhoto(reasons)
        reasons.click("Confirm")
        home = AppRig.next()
        AppRig.waitFor("the banner") { "Sync failed" in home.texts() }
        // The banner lists batch 9101 after it.
        assertTrue("(S-9101) Lucky Gadgets" in home.texts().dropWhile { it != "Sync failed" })

        // the skipped stop's events on the sync errors screen
        home.click("Skipped stops")
        val skipped = AppRig.next()
        skipped.clickIcon(2, after = "Lucky Gadgets")
        skipped.click("View errors")
        val errors = AppRig.next()
        // The skipped stop's queued events are numbered Skip first, then Arrive.
        AppRig.waitFor("the events") { errors.texts().containsAll(listOf("1. Skip", "2. Arrive")) }

        // The restarted server replaces AppRig.gateway, so later state() and calls() read the live
        // instance.
        AppRig.gateway = AppRig.gateway.restart() // the same server back: it knows the session and what it recorded
        errors.click("Retry")
        AppRig.waitForWork("SyncWorker")
        AppRig.waitFor("the list emptied") { errors.texts().none { it.endsWith("Skip") } }
        // each action reached the server once
        assertEquals(listOf(2, 1), listOf("batch.arrived", "batch.skip").map { AppRig.calls(it) })
        assertTrue(listOf("9101", "9102").all { AppRig.gateway.state().arrivedAt(it) != null })

        // home's Retry: nothing left to sync, so the banner goes once home reloads
        home.click("Retry")
        // Dismisses the dialog that follows home's Retry.
        home.click("No thanks")
        // The stop stays counted as skipped after the banner goes.
        AppRig.waitFor("the banner gone") { "Sync failed" !in home.texts() && "1 Skipped stops ➤" in home.texts() }
    }
}
