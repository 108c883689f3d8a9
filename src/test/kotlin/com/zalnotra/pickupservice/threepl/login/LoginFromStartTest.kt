/*
 * Runs the app from its start through AppRig against a gateway started once for the class. The
 * tests cover a login, a refused login, a forced password change, a logout and a language switch.
 * Screens are driven by the text they show through the helper extensions, and each step that opens
 * a screen is followed by AppRig.next. Each test ends by going to login through Navigator, so the
 * next one begins signed out.
 */
package com.zalnotra.pickupservice.threepl.login

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.SplashActivity
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.clickIcon
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.language.LanguageActivity
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordActivity
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity
import com.zalnotra.pickupservice.threepl.pick
import com.zalnotra.pickupservice.threepl.texts
import com.zalnotra.pickupservice.threepl.touch
import com.zalnotra.pickupservice.threepl.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class LoginFromStartTest {
    companion object {
        /**
         * Once for the class, so all tests share one gateway and what it records.
         */
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    // The account and company live in singletons that outlast a test's LPSApp: each test ends as the app's own
    // logout leaves it, with the country reset, so that the next one starts as a fresh install.
    @After
    fun logOut() = Navigator.gotoLogin(AppRig.app)

    @Test
    fun aSeededCourierLogsInReachesHomeAndAStartAfterItOpensHome() {
        assertTrue(AppRig.login() is HomeActivity)
        // A second start while logged in skips login and opens home directly.
        assertTrue(AppRig.start() is HomeActivity)
    }

    @Test
    fun anUnknownAccountShowsTheErrorDialog() {
        val login = AppRig.start()
        assertTrue(login is LoginActivity)
        login.type("mobile", "nobody")
        login.type("password", "secret")
        login.click("Login")
        // The dialog appears only after the gateway answers, so the test waits for its text
        // instead of checking at once.
        AppRig.waitFor("the error dialog") { "Tips" in login.texts() }

        login.click("OK")
        assertFalse("Tips" in login.texts())
        // No activity was started, so a refused login leaves the user on the login screen.
        assertEquals(null, shadowOf(AppRig.app).nextStartedActivity)
    }

    @Test
    fun aCourierFlaggedForAResetChangesThePasswordAndReachesHome() {
        val change = AppRig.login("courier02")
        // Logging in as courier02 lands on ChangePasswordActivity instead of home.
        assertTrue(change is ChangePasswordActivity)
        change.type("Enter New Password", "secret")
        assertTrue(change.texts().any { "must differ from the current one" in it })
        // The same field is now addressed by the error message it shows.
        change.type("must differ", "n3w-pass1")
        change.type("Re-Enter", "other")
        assertTrue(change.texts().any { "The passwords do not match" in it })

        // Makes the confirmation match, so the mismatch message is gone before Continue is
        // clicked.
        change.type("do not match", "n3w-pass1")
        change.click("Continue")
        assertTrue(AppRig.next() is HomeActivity)
    }

    @Test
    fun aLoggedInCourierLogsOut() {
        val home = AppRig.login()
        // clickIcon comes first so that Logout is on screen to click.
        home.clickIcon()
        home.click("Logout")
        assertTrue(AppRig.next() is LoginActivity)
    }

    @Test
    fun aCourierChangesTheLanguage() {
        val login = AppRig.start()
        // Thailand is chosen on the login screen before signing in, and the checks after login
        // expect Thai as the current language.
        login.touch("Country")
        login.click("Thailand")
        login.click("OK")
        login.type("mobile", "courier01")
        login.type("password", "secret")
        login.click("Login")
        val home = AppRig.next()
        assertEquals("th", I18NMgr.getInstance().currentLanguage())
        assertTrue("ภาพรวมใบงาน" in home.texts()) // Runsheet overview

        home.clickIcon()
        home.click("เปลี่ยนภาษา") // Change language
        val language = AppRig.next()
        assertTrue(language is LanguageActivity)
        // Picking English goes through SplashActivity, which then opens home with English texts.
        language.pick("English")
        assertTrue(AppRig.next() is SplashActivity)
        val english = AppRig.next()
        assertTrue(english is HomeActivity)
        assertEquals("en", I18NMgr.getInstance().currentLanguage())
        assertTrue("Runsheet overview" in english.texts())
    }
}
