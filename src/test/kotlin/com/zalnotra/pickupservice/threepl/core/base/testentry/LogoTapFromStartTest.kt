/*
 * Starts the app through AppRig against a gateway started once for the class. It checks that nine
 * taps on the login logo start no activity and that the tenth opens TestEntryActivity.
 */
package com.zalnotra.pickupservice.threepl.core.base.testentry

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.clickIcon
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class LogoTapFromStartTest {
    companion object {
        /**
         * BeforeClass runs once before all tests of the class, so they share one gateway.
         */
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    @Test
    fun tenTapsOnTheLoginLogoOpenTheTestEntry() {
        val login = AppRig.start()
        repeat(9) { login.clickIcon() }
        // peek leaves the started-activity queue unchanged, so AppRig.next below sees whatever the
        // tenth tap starts.
        assertNull(shadowOf(AppRig.app).peekNextStartedActivity())
        login.clickIcon()
        assertTrue(AppRig.next() is TestEntryActivity)
    }
}
