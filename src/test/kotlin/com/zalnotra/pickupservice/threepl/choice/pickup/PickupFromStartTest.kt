/*
 * Takes the courier from login to the camera pickup screen of stop 31 and feeds it parcels through
 * a synthesized camera frame, a scanner broadcast and manual search. The gateway and the Room
 * database last for the whole class, so parcels picked in one test stay picked in the next. For
 * that reason the tests compare against the count first loaded, and each one uses its own parcel.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import com.melsatia.android.decoder.code128Frame
import com.melsatia.android.decoder.widget.CameraView
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.ManualSearchActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.PackageListActivity
import com.zalnotra.pickupservice.threepl.choice.util.gotoPickupCamera
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import com.zalnotra.pickupservice.threepl.type
import com.zalnotra.pickupservice.threepl.views
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Seeded stop 31 (Lucky Gadgets) holds SGA00001..SGA00045; SGB00001 belongs to stop 32 (Orchid Home Store).
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w411dp-h1600dp")
class PickupFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    /** Login, home, arrived at stop 31 (Lucky Gadgets), then its camera pickup screen through "Start collecting". */
    private fun cameraAtStop(): Activity {
        val home = AppRig.login()
        shadowOf(AppRig.app).grantPermissions(Manifest.permission.CAMERA)
        // Returns the texts from the Lucky Gadgets card onward, which is empty until that card is
        // shown.
        fun card() = home.texts().dropWhile { !it.endsWith("Lucky Gadgets") }
        AppRig.waitFor("the stops") { card().isNotEmpty() && home.texts().none { it.startsWith("Loading") } }
        if ("Start collecting" !in card()) home.click("Arrived", after = "Lucky Gadgets") // earlier tests may have arrived
        AppRig.waitFor("the arrival") { "Start collecting" in card() }
        home.click("Start collecting", after = "Lucky Gadgets")
        return AppRig.next().also { assertTrue(it is CameraPickupActivity) }
    }

    /** Holds a Code 128 of the barcode before the device's camera (Robolectric's camera shadow). */
    private fun Activity.showToCamera(barcode: String) {
        AppRig.waitFor("the camera view") { views().any { it is CameraView } }
        val view = views().filterIsInstance<CameraView>().first()
        // CameraView keeps its camera in the private field mCamera, which is read by reflection;
        // it stays null until the view has opened the camera.
        val field = CameraView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }
        AppRig.waitFor("the camera to open") { field.get(view) != null }
        val camera = field.get(view) as Camera
        // Starts the preview by hand with a 1080 by 1920 surface when the view has not started one
        // itself.
        if (!shadowOf(camera).isPreviewing) view.surfaceChanged(view.holder, 0, 1080, 1920)
        AppRig.waitFor("the preview") { shadowOf(camera).isPreviewing }
        val size = camera.parameters.previewSize
        // The frame is built at the preview size the camera reports, then handed to the preview
        // callback.
        shadowOf(camera).invokePreviewCallback(code128Frame(barcode, size.width, size.height))
    }

    /** The collected count the camera screen shows. */
    private fun Activity.count() = texts().first { it.isNotEmpty() && it.all(Char::isDigit) }.toInt()

    /** The count once the stop's picked parcels have loaded (Room is the process's: earlier tests' picks stay). */
    private fun Activity.loadedCount(): Int {
        // Waits one second of real time for the background load, then idles the main looper so the
        // result reaches the screen.
        Thread.sleep(1000)
        AppRig.idle()
        return count()
    }

    /**
     * Matches any text that contains the phrase, so messages with more words around it still
     * count.
     */
    private fun Activity.waitForText(text: String) = AppRig.waitFor(text) { texts().any { it.contains(text) } }

    @Test
    fun aCameraFrameWithAParcelsCode128PicksItUpAndTheCountRises() {
        val camera = cameraAtStop()
        val before = camera.loadedCount()
        camera.showToCamera("SGA00001")
        camera.waitForText("Parcel SGA00001 successfully picked up")
        AppRig.waitFor("the count to rise") { camera.count() == before + 1 }
    }

    @Test
    fun theSameBarcodeAgainShowsAlreadyScannedAndUnscanPutsItBack() {
        val camera = cameraAtStop()
        val before = camera.loadedCount()
        camera.showToCamera("SGA00002")
        AppRig.waitFor("the count to rise") { camera.count() == before + 1 }
        Thread.sleep(2600) // the camera drops a repeat within 2.5 s
        camera.showToCamera("SGA00002")
        camera.waitForText("Parcel already scanned")
        camera.click("Unscan")
        camera.waitForText("Parcel SGA00002 successfully uncollected")
        AppRig.waitFor("the count to fall back") { camera.count() == before }
    }

    @Test
    fun barcodesOfAnotherStopAndUnknownOnesShowTheirMessages() {
        val camera = cameraAtStop()
        camera.showToCamera("SGB00001")
        camera.waitForText("This parcel belongs to stop Orchid Home Store")
        camera.showToCamera("SGZ99999")
        camera.waitForText("Parcel SGZ99999 not found")
    }

    @Test
    fun aScannerBroadcastPicksUpAParcel() {
        val camera = cameraAtStop()
        // A hardware scanner's result arrives as this broadcast, with the barcode in the result
        // extra.
        AppRig.app.sendBroadcast(Intent("com.zalnotra.pickupservice.threepl.scan.result").putExtra("result", "SGA00003"))
        camera.waitForText("Parcel SGA00003 successfully picked up")
    }

    @Test
    fun manualSearchNeedsFourCharactersAndCollectsByANumbersTail() {
        cameraAtStop().click("Manual input parcel number")
        val search = AppRig.next()
        assertTrue(search is ManualSearchActivity)
        search.type("Search parcel number", "045")
        // With three characters, no result for SGA00045 may appear even after 300 ms and an idle.
        Thread.sleep(300)
        AppRig.idle()
        assertFalse(search.texts().any { it.contains("SGA00045") })
        // Four characters, 0045, match the tail of SGA00045, so the parcel is listed.
        search.type("045", "0045")
        search.waitForText("SGA00045")
        search.click("Collect")
        search.waitForText("Parcel SGA00045 successfully picked up")
        // The row's button turns to Uncollect once the parcel is collected.
        assertTrue("Uncollect" in search.texts())
    }

    @Test
    fun thePackageListShowsAllCollectedAndUncollectedTabs() {
        val camera = cameraAtStop()
        camera.showToCamera("SGA00004")
        camera.waitForText("Parcel SGA00004 successfully picked up")
        camera.click("Collected package")
        val list = AppRig.next()
        assertTrue(list is PackageListActivity)
        // The stop lists all 45 of its parcels whatever their state. SGA00004 is collected here,
        // and SGA00005 is left uncollected for the tab checks.
        list.waitForText("45 packages")
        assertTrue(list.texts().containsAll(listOf("SGA00004", "SGA00005")))
        list.click("Collected")
        AppRig.waitFor("the collected tab") { "SGA00004" in list.texts() && "SGA00005" !in list.texts() }
        list.click("Uncollected")
        AppRig.waitFor("the uncollected tab") { "SGA00005" in list.texts() && "SGA00004" !in list.texts() }
    }
}
