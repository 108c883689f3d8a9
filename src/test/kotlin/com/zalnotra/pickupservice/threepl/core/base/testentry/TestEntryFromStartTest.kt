/*
 * Follows a debuggable start: TestEntryTask posts a notification whose content intent opens
 * TestEntryActivity. There, choosing Stage under MTOP Env and restarting the process must send the
 * next gateway call to the stage domain. The gateway is shared by the class through BeforeClass.
 * The call count is taken before the restart, so the wait can tell new calls from earlier ones.
 * The domain is then read from the second field of the last recorded call.
 */
package com.zalnotra.pickupservice.threepl.core.base.testentry

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopConfigMgt
import com.zalnotra.pickupservice.threepl.core.base.task.TestEntryTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class TestEntryFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun theDebugNotificationOpensTheTestEntryAndStageRelaunchesTheAppOnTheStageDomain() {
        // a debuggable run: its start posts the test entry notification
        AppRig.app.applicationInfo.flags = AppRig.app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        TestEntryTask().doAction(AppRig.app)
        AppRig.start()
        // The notification is looked up by the fixed id it is expected to be posted under. A
        // missing notification makes the next line fail.
        val notification = shadowOf(AppRig.app.getSystemService(NotificationManager::class.java)).getNotification(192)
        // savedIntent is the Intent inside the PendingIntent, so this opens the screen a tap on
        // the notification would open.
        val entry = AppRig.open(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(entry is TestEntryActivity)

        entry.click("MTOP Env")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1) // Stage
        // Runs main-looper tasks due within one second, so the environment choice is applied
        // before the restart.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Counted here so the wait below accepts only calls made after the relaunch.
        val before = AppRig.gateway.state().calls().size
        AppRig.restartProcess()
        AppRig.next() // the launcher screen the relaunch opened, and the login screen it leads to
        AppRig.next()
        AppRig.waitFor("a call after the relaunch") { AppRig.gateway.state().calls().size > before }
        // The second field of a recorded call is compared as the domain, as GatewayCallsTest does
        // with the same call records.
        assertEquals(MtopConfigMgt.getInstance(AppRig.app).getPreENVMTopDomain(), AppRig.gateway.state().calls().last()[1])
    }
}
