/*
 * Holds one scanned barcode together with the time value it was recorded at.
 */
package com.zalnotra.xiniao

data class ScanRecord(val barcode: String, val time: Long)
