package com.zalnotra.pickupservice.threepl

import androidx.test.core.app.ApplicationProvider
import com.zalnotra.pickupservice.threepl.core.base.navigation.URL_LOGIN
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start as Android makes it: LPSApp with its Hilt component and start-up tasks, then SplashActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class AppStartTest {

    @Test
    fun aFreshInstallStartsOnTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<LPSApp>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(URL_LOGIN, next.dataString)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(false, login.isFinishing)
    }
}
