package com.zalnotra.pickupservice.threepl.login

import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class UpdateFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway(
            JSON.parseObject(File("stubs/gateway/seed.json").readText())
                .apply { getJSONObject("appConfig")["latestVersion"] = "1.3.8" }.toJSONString()
        )
    }

    @Test
    fun aNewerVersionOnTheServerAsksForTheUpdateAtTheLoginScreen() {
        val login = AppRig.start()
        // The dialog appears only once the config has been fetched, so the test waits for its
        // text.
        AppRig.waitFor("the update dialog") { "New version available" in login.texts() }
        login.click("Update")
        // nextStartedActivity also removes the intent from the queue it reads.
        assertEquals("market://details?id=com.zalnotra.pickupservice.threepl", shadowOf(AppRig.app).nextStartedActivity.dataString)
    }
}
