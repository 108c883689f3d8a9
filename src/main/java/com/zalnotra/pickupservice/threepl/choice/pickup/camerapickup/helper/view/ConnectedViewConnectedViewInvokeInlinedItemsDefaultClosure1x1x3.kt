package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

// Maps an item index to the content type of the item at that index
public class ConnectedViewConnectedViewInvokeInlinedItemsDefaultClosure1x1x3(
  private val contentType: (Client) -> Any?,
  private val items: List<Client>,
) : Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? = contentType(items[index])
}
