package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

// Default content type for list items: none
public object ConnectedViewConnectedViewInvokeInlinedItemsDefaultClosure1x1x1 : Function1<Any?, Any?> {
  public override operator fun invoke(item: Any?): Nothing? = null
}
