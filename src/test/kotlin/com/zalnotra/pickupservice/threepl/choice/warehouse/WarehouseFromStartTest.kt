/*
 * Takes a one-stop runsheet from arrival through manual collection and a finish photo to the
 * warehouse screen. It then checks the drop-off: navigation, two bay photos and how the server
 * files them per hub step. finishTheStop and addPhoto are shared with the resume test, which uses
 * the same seed.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse

import android.app.Activity
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import com.zalnotra.pickupservice.threepl.type
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The proof screen's "add photo" card (after the photos already taken), the camera, a photo. */
internal fun Activity.addPhoto(taken: Int) {
    // The camera is reached through the "Photo proof" card, whose index is one past the photos
    // already taken.
    AppRig.takePhoto(this, "Photo proof", taken + 1)
    // The photo counts only once the proof view model holds taken + 1 proofs.
    AppRig.waitFor("photo ${taken + 1}") { (this as WarehouseProofActivity).viewModel.uiState.value.proofs.size == taken + 1 }
}

/** The only stop arrived at, collected and finished with a photo, then "Go to warehouse": the warehouse screen. */
internal fun finishTheStop(): Activity {
    AppRig.device(1.3, 103.8)
    val home = AppRig.login()
    AppRig.waitFor("the stop") { "1 remaining stops" in home.texts() && home.texts().none { it.startsWith("Loading") } }
    // Before the last stop is done, home does not offer the warehouse.
    assertFalse("Drop off to warehouse" in home.texts())
    // the only stop: arrive, collect its parcel, finish with a photo
    home.click("Arrived")
    AppRig.waitFor("arrived") { "Start collecting" in home.texts() }
    home.click("Start collecting")
    val pickup = AppRig.next()
    // The parcel is entered by hand instead of through a scanner broadcast.
    pickup.click("Manual input parcel number")
    val search = AppRig.next()
    search.type("Search parcel number", "TN01")
    AppRig.waitFor("the parcel") { "Collect" in search.texts() }
    search.click("Collect")
    AppRig.waitFor("collected") { "Uncollect" in search.texts() }
    // Closing the search screen returns to the pickup screen, which still holds the collected
    // parcel.
    search.finish()
    pickup.click("Finish collecting")
    val summary = AppRig.next()
    AppRig.takePhoto(summary)
    summary.click("OK")
    AppRig.waitFor("the warehouse popup") { "Go to warehouse" in summary.texts() }
    summary.click("Go to warehouse")
    return AppRig.next()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
class WarehouseFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway(SEED)

        val SEED = ChoiceRig.seed(ChoiceRig.stop(31, 9101, "Lucky Gadgets", "TN01"))
    }

    @Test
    fun afterTheLastStopTheCourierDropsOffAtTheServersWarehouseWithBayPhotos() {
        // the warehouse screen, and home behind it offering the warehouse
        val warehouse = finishTheStop()
        // The next activity is home, reloaded behind the warehouse screen.
        val homeAfterStops = AppRig.next()
        AppRig.waitFor("home reloaded") { "1 Completed stops ➤" in homeAfterStops.texts() }
        assertTrue("Drop off to warehouse" in homeAfterStops.texts())
        AppRig.waitFor("the destination") { "Tuas Sort Centre" in warehouse.texts() }
        assertTrue("8 Tuas Avenue" in warehouse.texts())
        // Earlier started activities are cleared, so the next one read is the navigation intent.
        shadowOf(AppRig.app).clearNextStartedActivities()
        warehouse.click("Navigation")
        // The warehouse's coordinates arrive as a geo query with a 0,0 center.
        assertEquals("geo:0,0?q=1.3,103.6", shadowOf(AppRig.app).nextStartedActivity.data.toString())

        // two bay photos, then Finished
        warehouse.click("Arrived at warehouse")
        val proof = AppRig.next()
        proof.addPhoto(0)
        proof.addPhoto(1)
        proof.click("Finished")
        val homeAfterDropOff = AppRig.next()
        // Home counts as reloaded after drop-off once runsheet C1 shows and listByCourier has been
        // called at least 4 times.
        AppRig.waitFor("home reloaded") { homeAfterDropOff.texts().any { it.startsWith("ID: C1") } && AppRig.calls("listByCourier") >= 4 }
        val state = AppRig.gateway.state()
        val photos = state.hubPhotos("7001")
        // The server recorded photos for the three hub steps, in this order.
        assertEquals(listOf("arrivedHub", "startUnloading", "finishUnloading"), photos.keys.toList())
        val bay = photos.getValue("startUnloading")
        assertEquals(2, bay.size)
        assertTrue(bay.all { state.file(it) != null })
        // arrivedHub carries only the first bay photo, while finishUnloading carries both.
        assertEquals(listOf(bay.first()), photos.getValue("arrivedHub"))
        assertEquals(bay, photos.getValue("finishUnloading"))
        // The drop-off closes runsheet 7001.
        assertEquals("DONE", state.runsheetStatus("7001"))
        assertFalse("Drop off to warehouse" in homeAfterDropOff.texts())
    }
}
