package com.zalnotra.pickupservice.threepl

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameComesFromTheLinkedResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Pickup", context.getString(R.string.app_name))
        assertEquals(0x7f120023, R.string.app_name)
    }
}
