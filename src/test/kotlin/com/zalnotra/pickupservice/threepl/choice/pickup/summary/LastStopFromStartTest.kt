/*
 * Uses a one-stop runsheet to check that finishing the last stop leads the summary to offer the
 * warehouse drop-off.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.texts
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A runsheet with one stop, Lucky Gadgets (stop 31, batch 9101: TN1 and TN2), going to a warehouse.
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
internal class LastStopFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway(ChoiceRig.SEED)
    }

    @Test
    fun afterTheLastStopTheSummaryOffersTheWarehouse() {
        val summary = summary("31", "Lucky Gadgets", "TN1", "TN2")
        AppRig.takePhoto(summary)
        summary.click("OK")
        // With no stops left, the popup appears on the summary itself rather than after a move to
        // home.
        AppRig.waitFor("the warehouse popup") { "Would you like to drop off the packages to the warehouse?" in summary.texts() }
    }
}
