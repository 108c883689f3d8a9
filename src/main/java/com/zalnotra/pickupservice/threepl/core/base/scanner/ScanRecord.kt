/*
 * Pairs a barcode with the millisecond time it was seen.
 */
package com.zalnotra.pickupservice.threepl.core.base.scanner

internal data class ScanRecord(
    val barcode: String,
    val time: Long
)
