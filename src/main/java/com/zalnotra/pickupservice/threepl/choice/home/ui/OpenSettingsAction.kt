/*
 * Moves from the permission rationale to opening settings: one call raises shouldOpenSettings and
 * lowers shouldShowPermissionRationale.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

internal class OpenSettingsAction(
    private val shouldOpenSettings: MutableState<Boolean>,
    private val shouldShowPermissionRationale: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldOpenSettings.value = true
        shouldShowPermissionRationale.value = false
    }
}
