/*
 * Holds the helper pickup screen's raw state as an immutable value and turns it into the UI state
 * the screen renders, computing derived flags there rather than storing them.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

/**
 * Null in isSuccessfulScan or isSuccessfulUnpick means no result yet; the defaults describe a
 * fresh screen with nothing collected and BLE shown.
 */
internal data class HelperPickupViewModelState(
    val isLoading: Boolean = false,
    val stopId: String = "",
    val collectedCount: Int = 0,
    val recentTN: String = "",
    val showScannedPackages: Boolean = false,
    val scannedPackages: List<String> = mutableListOf(),
    val isSuccessfulScan: Boolean? = null,
    val isSuccessfulUnpick: Boolean? = null,
    val scanError: PickupException? = null,
    val sound: Sound? = null,
    val isLaser: Boolean = false,
    val showBle: Boolean = true,
) {

    fun toUiState(): HelperPickupUiState {
        // Finish is enabled once at least one package is collected (count 0 gives false, 1 gives
        // true); a null or false result both become false, and stopId is not passed on.
        return HelperPickupUiState(
            isLoading = isLoading,
            collectedCount = collectedCount,
            recentTN = recentTN,
            isFinishEnabled = collectedCount > 0,
            isScanSuccess = isSuccessfulScan == true,
            isSuccessfulUnpick = isSuccessfulUnpick == true,
            isLaser = isLaser,
            showBle = showBle,
            showScannedPackages = showScannedPackages,
            scannedPackages = scannedPackages,
            scanError = scanError,
            sound = sound
        )
    }

    companion object {
        /**
         * Shared instance equal to the all-defaults constructor call.
         */
        val empty = HelperPickupViewModelState()
    }
}
