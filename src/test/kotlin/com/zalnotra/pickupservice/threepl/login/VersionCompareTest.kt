/*
 * Checks that versionCompare, called with the current version then the latest, asks for an update
 * only when the latest version is strictly newer.
 */
package com.zalnotra.pickupservice.threepl.login

import com.zalnotra.pickupservice.threepl.core.base.base.BaseViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionCompareTest {

    private val viewModel = object : BaseViewModel<Unit>() {
        override val initState = Unit
        fun isNewer(current: String, latest: String) = versionCompare(current, latest)
    }

    @Test
    fun onlyANewerServerVersionAsksForTheUpdate() {
        // 1.3.10 must beat 1.3.7, so the parts are weighed as numbers, not as text.
        assertTrue(viewModel.isNewer("1.3.7", "1.3.10"))
        assertTrue(viewModel.isNewer("1.3.7", "2.0"))
        assertFalse(viewModel.isNewer("1.3.7", "1.3.7"))
        assertFalse(viewModel.isNewer("1.3.7", "1.2.9"))
    }
}
