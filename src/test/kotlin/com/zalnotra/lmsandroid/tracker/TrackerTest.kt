package com.zalnotra.lmsandroid.tracker

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun events(): List<EventEntity> =
        Single.fromCallable { TrackerDatabase.getDatabase(app).eventDao().getEvents() }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun loggedEventIsStoredWithSessionAndDeviceInfo() {
        Tracker.init(app)
        Tracker.logEvent("scan", module = "pickup", screenName = "CameraPickupActivity", params = mapOf("trackingNumber" to "LBX1"))

        var stored = events().filter { it.eventName == "scan" }
        val deadline = System.currentTimeMillis() + 5000
        while (stored.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            stored = events().filter { it.eventName == "scan" }
        }
        val event = stored.single()
        assertEquals("CameraPickupActivity", event.screenName)
        assertTrue(event.sessionId.isNotBlank())
        assertEquals("LBX1", event.payload!!["trackingNumber"])
        assertEquals(app.packageName, event.payload!!["package_name"])
        assertEquals(event.time.toString(), event.payload!!["track_time"])
    }
}
