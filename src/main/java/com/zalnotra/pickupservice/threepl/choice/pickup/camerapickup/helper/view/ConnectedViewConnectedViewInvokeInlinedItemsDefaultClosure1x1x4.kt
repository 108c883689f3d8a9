/*
 * Supplies each row of a lazy client list as the client's name in bold 20sp text, looking the
 * client up by the index the list passes in.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

// Renders the name of the client at the given index
public class ConnectedViewConnectedViewInvokeInlinedItemsDefaultClosure1x1x4(
  private val items: List<Client>,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  public override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must lie within items, since items[index] throws for any index outside it.
    Text(
        text = items[index].name,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
  }
}
