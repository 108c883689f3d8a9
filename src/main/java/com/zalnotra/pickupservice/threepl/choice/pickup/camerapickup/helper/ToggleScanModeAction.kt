/*
 * Flips the scan mode by passing the negation of the captured state's isLaser to onSwitchScanMode.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

internal class ToggleScanModeAction(
    private val onSwitchScanMode: (Boolean) -> Unit,
    private val uiState: HelperPickupUiState
) : Function0<Unit> {
    override fun invoke() {
        onSwitchScanMode(!uiState.isLaser)
    }
}
