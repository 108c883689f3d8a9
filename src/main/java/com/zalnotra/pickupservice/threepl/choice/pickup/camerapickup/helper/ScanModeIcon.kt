/*
 * Draws the scan-mode icon for the camera pickup view. It chooses a drawable from the isLaser flag
 * of the UI state it is given. In laser mode it shows the camera drawable, otherwise the scanner
 * drawable. The icon is always 24dp, tinted White, with no content description.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.White

@Composable
internal fun ScanModeIcon(uiState: HelperPickupUiState) {
    Icon(
        if (uiState.isLaser) {
            ImageVector.vectorResource(R.drawable.ic_camera)
        } else {
            ImageVector.vectorResource(R.drawable.ic_scanner)
        },
        null,
        Modifier.size(size = 24.dp),
        White
    )
}
