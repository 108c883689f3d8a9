/*
 * Bundles the camera pickup screen values into one immutable snapshot, so changes come from
 * copy().
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

/**
 * scanError, loadError and sound default to null, so states built without them carry none.
 */
data class CameraPickupUiState(
    val isLoading: Boolean,
    val collectedCount: Int,
    val recentTN: String,
    val isFinishEnabled: Boolean,
    val isScanSuccess: Boolean,
    val isSuccessfulUnpick: Boolean,
    val isLaser: Boolean,
    val showBle: Boolean,
    val scanError: PickupException? = null,
    val loadError: Throwable? = null,
    val sound: Sound? = null,
)
