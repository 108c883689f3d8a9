/*
 * Turns an index-and-item key function into an index-only one by looking up the item first.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

class ScannedPackagesScreenScannedPackagesScreenInvokeInlinedItemsIndexedDefaultClosure2x1x2x1x1(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An out-of-range index throws from the list lookup.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
