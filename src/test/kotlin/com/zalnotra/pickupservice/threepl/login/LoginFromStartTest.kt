package com.zalnotra.pickupservice.threepl.login

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity
import com.zalnotra.pickupservice.threepl.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class LoginFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun aSeededCourierLogsInAndReachesHome() {
        val home = AppRig.login()
        assertTrue(home is HomeActivity)
        println(home.texts())
    }
}
