/*
 * Holds one stored composable lambda placing fixed label text in a row-scoped slot, reused by
 * every reference.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DisconnectedViewSingletons {
  // Button label content
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text("Scan Main Device")
  }
}
