package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

class ScannedPackagesScreenScannedPackagesScreenInvokeInlinedItemsIndexedDefaultClosure2x1x2x1x2(private val items: List<Any?>) :
    (Int) -> Any? {
    // Default content type: none, after looking the item up.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
