/*
 * Maps a list index to a key by applying key to items at that index; an index outside the list
 * throws.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

class MoreActionBottomSheetMoreActionsBottomSheetInvokeInlinedItemsDefaultClosure1x1x2(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
