/*
 * Lets each scanner integration report availability and build its adapter.
 */
package com.zalnotra.pickupservice.threepl.scanner

import android.content.Context

interface ScannerAvailability {
    val name: String
    fun isAvailable(): Boolean
    fun createAdapter(context: Context): ScannerAdapter
}
