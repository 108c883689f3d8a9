/*
 * An immutable value that holds a pickup screen's flags, counts and scanned package list; being a
 * data class, it is changed with copy and compared field by field.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

internal data class HelperPickupUiState(
    val isLoading: Boolean,
    val collectedCount: Int,
    val recentTN: String,
    val isFinishEnabled: Boolean,
    val isScanSuccess: Boolean,
    val isSuccessfulUnpick: Boolean,
    val isLaser: Boolean,
    val showBle: Boolean,
    val showScannedPackages: Boolean,
    val scannedPackages: List<String>,
    val scanError: PickupException? = null,
    val sound: Sound? = null
)
