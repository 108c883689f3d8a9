/*
 * Toggles scan mode by passing the opposite of the captured state's isLaser flag to the callback:
 * true yields false.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class SwitchScanModeAction(
    private val onSwitchScanMode: (Boolean) -> Unit,
    private val uiState: CameraPickupUiState,
) : () -> Unit {
    override fun invoke() {
        onSwitchScanMode.invoke(!uiState.isLaser)
    }
}
