/*
 * Draws the scan-mode icon for the camera pickup view. It chooses a drawable from the isLaser flag
 * of the UI state captured at construction. In laser mode it shows the camera drawable, otherwise
 * the scanner drawable. The icon is always 24dp, tinted White, with no content description.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.White

internal class ScanModeIcon(private val uiState: HelperPickupUiState) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The icon is recomposed unless the masked flags equal 2 and the composer allows skipping.
    if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
             -2021534032,
            changed,
            -1,
            "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.PickupCameraView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelperPickupScreen.kt:292)"
          )
        }
        // Each drawable is loaded in its own replaceable group, so flipping isLaser swaps which
        // resource lookup is composed.
        Icon(
          if ((uiState.isLaser)) {
            composer.startReplaceableGroup(-1021339475)
            val tmp0 = ImageVector.vectorResource(R.drawable.ic_camera, composer, 8)
            composer.endReplaceableGroup()
            tmp0
          } else {
            composer.startReplaceableGroup(-1021339352)
            val tmp1 = ImageVector.vectorResource(R.drawable.ic_scanner, composer, 8)
            composer.endReplaceableGroup()
            tmp1
          },
          null,
          Modifier.size(size = 24.dp),
          White,
          composer,
          (432),
          0
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
}
