package com.zalnotra.pickupservice.threepl.choice.stops.ui

// Maps a list index to the content type of the item at that index
class StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x3(private val contentType: (kotlin.Any?) -> kotlin.Any?, private val items: kotlin.collections.List<Any?>): (kotlin.Int) -> kotlin.Any? {
    override fun invoke(index: kotlin.Int): kotlin.Any? {
        return contentType(items[index])
    }
}
