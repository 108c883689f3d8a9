package com.zalnotra.lmsandroid.reportproblem

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.home.ui.reportLog
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import com.zalnotra.pickupservice.threepl.type
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class ReportProblemFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    /** A photo in the phone's gallery, picked through the gallery's answer to the screen. */
    private fun pickPhoto(screen: Activity, count: Int = 1) {
        val photo = File(AppRig.app.cacheDir, "images/parcel.png").apply { parentFile!!.mkdirs() }
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val picked = FileProvider.getUriForFile(AppRig.app, "${AppRig.app.packageName}.provider", photo)
        screen.click("Select from gallery")
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppRig.waitFor("the photo in the report") {
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMedia)?.adapter?.itemCount == count
        }
    }

    @Test
    fun aReportWithAPhotoReachesTheServerAndWithTheServerStoppedEndsInTheNetworkError() {
        val home = AppRig.login() // logging in writes the day's log lines
        reportLog(home) // what home's bug-report icon does
        val screen = AppRig.next()

        screen.click("Report")
        screen.click("Submit")
        assertTrue(screen.texts().contains("This field is required"))
        screen.type("Describe", "scanner stuck")
        pickPhoto(screen)
        pickPhoto(screen, count = 2) // the same photo again
        screen.click("Submit")
        AppRig.waitFor("the report to succeed") { screen.texts().contains("Report successful") }

        val report = AppRig.gateway.state().reports().single()
        assertEquals("scanner stuck", report.getString("message"))
        val photoKey = report.getJSONArray("photos").getString(0)
        assertTrue(AppRig.gateway.state().file(photoKey)!!.isNotEmpty())
        ZipInputStream(AppRig.gateway.state().file(report.getString("ossObjectId"))!!.inputStream()).use { zip ->
            assertTrue(zip.nextEntry != null && zip.readBytes().isNotEmpty())
        }

        AppRig.gateway.stop()
        screen.click("Report")
        screen.type("Describe", "scanner stuck again")
        screen.click("Submit")
        AppRig.waitFor("the network error on the screen") {
            screen.texts().containsAll(listOf("Report failed", "No internet connection. Please try again."))
        }
    }
}
