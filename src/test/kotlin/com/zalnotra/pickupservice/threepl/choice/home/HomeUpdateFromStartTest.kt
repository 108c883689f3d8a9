/*
 * Starts the gateway with the default seed edited to announce version 9.0.0, then checks that home
 * asks for the update and that Update opens the app's store page.
 */
package com.zalnotra.pickupservice.threepl.choice.home

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import gateway.GatewayServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The default seed with a newer app version on the server.
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class HomeUpdateFromStartTest {
    companion object {
        /**
         * The replace needs the seed's exact text, spaces included; if that text differs, nothing
         * is replaced and the test waits for a dialog that never appears.
         */
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway(File(GatewayServer.DEFAULT_SEED).readText().replace("\"latestVersion\": \"1.3.7\"", "\"latestVersion\": \"9.0.0\""))
    }

    @Test
    fun aNewerVersionOnTheServerAsksForTheUpdateAndOpensTheStore() {
        val home = AppRig.login()
        assertTrue(home is HomeActivity)
        AppRig.waitFor("the update dialog") { home.texts().any { it.endsWith("latest version 9.0.0") } }
        // Cleared so the next started activity is the one that Update opened.
        shadowOf(AppRig.app).clearNextStartedActivities()
        home.click("Update", after = "latest version 9.0.0")
        assertEquals("market://details?id=com.zalnotra.pickupservice.threepl", shadowOf(AppRig.app).nextStartedActivity.data.toString())
    }
}
