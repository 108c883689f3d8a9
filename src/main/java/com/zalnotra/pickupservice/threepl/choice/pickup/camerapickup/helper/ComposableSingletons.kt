/*
 * Keeps two composable lambdas as single shared instances: an empty content slot and a white 24 dp
 * back-arrow icon with no content description.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

internal object ComposableSingletons {
  internal val lambda_1: @Composable () -> Unit = {}

  /**
   * The null content description means accessibility services treat the icon as decorative.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(Icons.Rounded.ArrowBack, null, Modifier.size(24.dp), white)
  }
}
