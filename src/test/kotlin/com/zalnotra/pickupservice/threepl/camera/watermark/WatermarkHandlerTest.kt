package com.zalnotra.pickupservice.threepl.camera.watermark

import com.zalnotra.pickupservice.threepl.core.base.watermark.Watermark
import org.junit.Assert.assertTrue
import org.junit.Test

class WatermarkHandlerTest {
    // The pattern Navigator.gotoCamera hands the camera screen, filled in as WatermarkHandler fills it with the fix.
    @Test
    fun stampTextCarriesGeocodeAndTime() {
        val text = String.format(Watermark.stampPattern(), 10.5, 106.7)
        assertTrue(text, Regex("Geocode: \\[10\\.500000, 106\\.700000]\nTime: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").matches(text))
    }
}
