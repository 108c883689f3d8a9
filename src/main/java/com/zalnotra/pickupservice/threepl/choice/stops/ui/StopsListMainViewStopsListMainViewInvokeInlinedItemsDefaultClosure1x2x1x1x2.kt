package com.zalnotra.pickupservice.threepl.choice.stops.ui

// Maps a list index to the key of the item at that index
class StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x2<T>(private val key: (T) -> kotlin.Any, private val items: kotlin.collections.List<T>): (kotlin.Int) -> kotlin.Any {
    override fun invoke(index: kotlin.Int): kotlin.Any {
        return key(items[index])
    }
}
