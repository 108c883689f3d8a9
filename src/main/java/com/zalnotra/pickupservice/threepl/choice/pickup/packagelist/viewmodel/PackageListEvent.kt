/*
 * One-off outcomes of loading the list and of collecting or uncollecting a parcel. Failure
 * variants carry the Throwable, and all variants except LoadFailed name the tracking number
 * concerned.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

sealed class PackageListEvent {
    data class CollectSuccess(val trackingNumber: String) : PackageListEvent()
    data class CollectFailed(val error: Throwable, val trackingNumber: String) : PackageListEvent()
    data class LoadFailed(val error: Throwable) : PackageListEvent()
    data class UncollectSuccess(val trackingNumber: String) : PackageListEvent()
    data class UncollectFailed(val error: Throwable, val trackingNumber: String) : PackageListEvent()
}
