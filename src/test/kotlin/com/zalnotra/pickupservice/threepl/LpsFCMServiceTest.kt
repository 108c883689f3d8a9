package com.zalnotra.pickupservice.threepl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LpsFCMServiceTest {

    @Test
    fun aDataMessageRunsTheNotificationTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(
            app,
            Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        )

        val service = Robolectric.buildService(LpsFCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("task", "refresh") }))

        val work = WorkManager.getInstance(app)
        var states = emptyList<WorkInfo.State>()
        val until = System.currentTimeMillis() + 10_000
        while (states != listOf(WorkInfo.State.SUCCEEDED) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            states = work.getWorkInfosByTag(NotificationTaskWorker::class.java.name).get().map { it.state }
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
    }
}
