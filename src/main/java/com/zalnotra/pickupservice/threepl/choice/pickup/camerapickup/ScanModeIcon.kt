/*
 * Composable that draws a 24 dp white icon chosen from the isLaser flag of the given
 * state: the camera drawable when isLaser is true, otherwise the scanner drawable.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Composable
internal fun ScanModeIcon(uiState: CameraPickupUiState) {
    run {
        val icon = if (uiState.isLaser) {
            ImageVector.vectorResource(id = R.drawable.ic_camera)
        } else {
            ImageVector.vectorResource(id = R.drawable.ic_scanner)
        }
        // With contentDescription set to null, accessibility services treat the icon as decorative
        // and do not announce it.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = white)
    }
}
