/*
 * Closes the permission rationale and also clears any pending request to open settings, leaving
 * both flags false.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

internal class DismissPermissionRationaleAction(
    private val shouldShowPermissionRationale: MutableState<Boolean>,
    private val shouldOpenSettings: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowPermissionRationale.value = false
        shouldOpenSettings.value = false
    }
}
