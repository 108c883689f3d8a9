/*
 * One-off outcomes reported to the screen: a failed search carries its throwable, while collect
 * success and collect or uncollect failures also carry the affected tracking number.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel

sealed class ManualSearchEvent {
    data class CollectFailed(
        val collectThrowable: Throwable,
        val trackingNumber: String
    ) : ManualSearchEvent()

    data class UnCollectFailed(
        val throwable: Throwable,
        val trackingNumber: String
    ) : ManualSearchEvent()

    data class SearchFailed(val searchThrowable: Throwable) : ManualSearchEvent()

    data class CollectSuccess(val trackingNumber: String) : ManualSearchEvent()
}
