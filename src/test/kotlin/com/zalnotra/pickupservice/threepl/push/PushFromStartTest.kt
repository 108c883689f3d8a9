/*
 * Drives one push message from the raw broadcast to finished background work under Robolectric.
 * The test feeds a receive intent through Firebase's broadcast processor and checks that the
 * service started next resolves to LpsFCMService. It then runs that service by hand and waits
 * until WorkManager holds a succeeded job tagged with NotificationTaskWorker's class name. AppRig
 * supplies the app instance, the gateway started once for the class, and the polling wait.
 */
package com.zalnotra.pickupservice.threepl.push

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.LpsFCMService
import com.zalnotra.pickupservice.threepl.NotificationTaskWorker
import com.google.firebase.messaging.FcmBroadcastProcessor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class PushFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun aDataMessageRunsTheNotificationTask() {
        AppRig.start()
        // a high-priority data message as Google Play services broadcasts it; Firebase's receiver step hands it on
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "1000001").putExtra("google.message_id", "m1").putExtra("runsheet", "7001")
        FcmBroadcastProcessor(AppRig.app).process(message)
        // Android starts the messaging service the manifest declares
        AppRig.waitFor("the messaging service started") { shadowOf(AppRig.app).peekNextStartedService() != null }
        val start = shadowOf(AppRig.app).nextStartedService
        // resolveService maps the recorded intent through the manifest, which proves the message
        // is routed to the app's own messaging service.
        assertEquals(LpsFCMService::class.java.name, AppRig.app.packageManager.resolveService(start, 0)!!.serviceInfo.name)
        // Robolectric records a started service but never runs it, so the test creates the service
        // and delivers the same intent itself.
        Robolectric.buildService(LpsFCMService::class.java, start).create().startCommand(0, 1)
        AppRig.waitFor("the notification task to run") {
            WorkManager.getInstance(AppRig.app).getWorkInfosByTag(NotificationTaskWorker::class.java.name).get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }
}
