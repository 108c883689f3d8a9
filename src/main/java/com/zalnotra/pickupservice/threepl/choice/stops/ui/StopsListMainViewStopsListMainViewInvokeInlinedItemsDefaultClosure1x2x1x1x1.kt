package com.zalnotra.pickupservice.threepl.choice.stops.ui

// Default content type for list items: none
object StopsListMainViewStopsListMainViewInvokeInlinedItemsDefaultClosure1x2x1x1x1: (kotlin.Any?) -> kotlin.Nothing? {
    override fun invoke(item: kotlin.Any?): kotlin.Nothing? {
        return null
    }
}
