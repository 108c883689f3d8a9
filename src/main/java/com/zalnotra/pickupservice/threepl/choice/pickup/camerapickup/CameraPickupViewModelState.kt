/*
 * Holds the camera pickup screen's immutable view-model state and maps it to the UI state. Each
 * change is expected to come as a copy of this data class, and toUiState derives what the screen
 * renders.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

data class CameraPickupViewModelState(
    val isLoading: Boolean = false,
    val stopId: String = "",
    val collectedCount: Int = 0,
    val parcels: List<PickupDetails> = emptyList(),
    val recentTN: String = "",
    val isSuccessfulScan: Boolean? = null,
    val isSuccessfulUnpick: Boolean? = null,
    val scanError: PickupException? = null,
    val loadError: Throwable? = null,
    val sound: Sound? = null,
    val isLaser: Boolean = false,
    val showBle: Boolean = false,
    val courierName: String = ""
) {
    /**
     * Null and false flags both become false. Finishing is enabled only once something is
     * collected: a count of 0 disables it and 1 enables it. The stopId, parcels and courierName
     * fields stay out of the UI state.
     */
    fun toUiState(): CameraPickupUiState {
        return CameraPickupUiState(
            isLoading = isLoading,
            collectedCount = collectedCount,
            recentTN = recentTN,
            isFinishEnabled = collectedCount > 0,
            isScanSuccess = isSuccessfulScan == true,
            isSuccessfulUnpick = isSuccessfulUnpick == true,
            isLaser = isLaser,
            showBle = showBle,
            scanError = scanError,
            loadError = loadError,
            sound = sound
        )
    }

    companion object {
        /**
         * The same all-defaults instance is reused as the starting state.
         */
        val empty: CameraPickupViewModelState = CameraPickupViewModelState()
    }
}
