/*
 * Lists the three outcomes a parcel scan reports to its caller.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

sealed class ScanResult {
    object Success : ScanResult()
    object AlreadyScanned : ScanResult()
    object NotFound : ScanResult()
}
