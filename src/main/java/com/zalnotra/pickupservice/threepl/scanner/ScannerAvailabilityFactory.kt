/*
 * Exposes each supported scanner integration as a ScannerAvailability, so Scanner can probe for
 * adapters and create them without naming the concrete adapter classes. Each property is a getter
 * that returns the companion object of its adapter class. A companion object is one instance per
 * class, so repeated reads return the same object, and the eleven entries in Scanner's set stay
 * distinct.
 */
package com.zalnotra.pickupservice.threepl.scanner

import com.zalnotra.pickupservice.threepl.scanner.adapter.CaiNiaoScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.CipherLabScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.CustomScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.HoneywellScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.IDataScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.JBHT380DScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.KaicomScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.M3SM10LTEScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.M3SM15NScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.SeuicScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.adapter.SunmiScannerAdapter

object ScannerAvailabilityFactory {
    val honeywell: ScannerAvailability get() = HoneywellScannerAdapter.Companion
    val kaicom: ScannerAvailability get() = KaicomScannerAdapter.Companion
    val m3SM10: ScannerAvailability get() = M3SM10LTEScannerAdapter.Companion
    val m3SM15: ScannerAvailability get() = M3SM15NScannerAdapter.Companion
    val jbht380D: ScannerAvailability get() = JBHT380DScannerAdapter.Companion
    val seuic: ScannerAvailability get() = SeuicScannerAdapter.Companion
    val cipherLab: ScannerAvailability get() = CipherLabScannerAdapter.Companion
    val ciNiao: ScannerAvailability get() = CaiNiaoScannerAdapter.Companion
    val iData: ScannerAvailability get() = IDataScannerAdapter.Companion
    val sunmi: ScannerAvailability get() = SunmiScannerAdapter.Companion
    /**
     * This adapter listens for a broadcast action under the app's own package name, as
     * CustomScannerAdapter shows.
     */
    val custom: ScannerAvailability get() = CustomScannerAdapter.Companion
}
