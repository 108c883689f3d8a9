package com.zalnotra.pickupservice.threepl.login

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A class of its own: the home screens it leaves behind keep asking with the ended session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class ExpiredSessionFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun anExpiredSessionReturnsToLogin() {
        AppRig.login()
        AppRig.gateway.stop()
        AppRig.restartGateway() // its sessions are gone
        assertTrue(AppRig.start() is HomeActivity)
        assertTrue(AppRig.next() is LoginActivity)
    }
}
