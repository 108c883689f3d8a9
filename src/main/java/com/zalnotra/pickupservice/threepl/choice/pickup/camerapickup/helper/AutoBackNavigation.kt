/*
 * Writes an error-level "auto back" log entry, then runs the supplied navigation callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.lmsandroid.tools.LexLog

internal class AutoBackNavigation(private val navigationClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        LexLog.e("xxx", "auto back")
        navigationClick()
    }
}
