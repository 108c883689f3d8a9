package com.zalnotra.pickupservice.threepl.core.base

import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.R
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import com.zalnotra.pickupservice.threepl.core.base.task.TestEntryTask
import com.zalnotra.pickupservice.threepl.core.base.testentry.TestEntryActivity
import mtopsdk.mtop.domain.EnvModeEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TestEntryTest {

    @Test
    fun theDebugNotificationOpensTheTestEntryWhereStageIsChosen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        LexGlobal.init(app)
        EnvComponentUtilsV2.init(app)

        TestEntryTask().doAction(app)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(192)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TestEntryActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(TestEntryActivity::class.java, opened).setup().get()
        activity.findViewById<android.view.View>(R.id.btnSelectEnv)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(1)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

        assertEquals(EnvModeEnum.PREPARE, EnvComponentUtilsV2.getConfigEnvMode())
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity?.component?.packageName)
    }
}
