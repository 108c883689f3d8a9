/*
 * Turns barcode broadcasts on Seuic devices and the AUTOID PDT-90A into listener callbacks,
 * cleaning the text first. It listens for the same action as the M3SM15N adapter but reads a
 * different extra key. The companion checks the device and builds adapters bound to a context.
 * Each adapter runs init, claim to register its receiver, release to unregister it and detach the
 * listener, and close to drop the receiver, so init is needed again afterwards.
 */
package com.zalnotra.pickupservice.threepl.scanner.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.ScannerAvailability

/**
 * Context is null only for the probe instance made in the companion's isAvailable.
 */
class SeuicScannerAdapter private constructor(private var context: Context? = null) :
    ScannerAdapter {

    private var receiver: SeuicScannerBroadcastReceiver? = null
    private var listener: ScannerAdapter.OnScannerListener? = null

    private class SeuicScannerBroadcastReceiver : BroadcastReceiver() {

        var listener: ScannerAdapter.OnScannerListener? = null

        override fun onReceive(content: Context, intent: Intent) {
            if (BROADCAST_EVENT == intent.action) {

                val result = intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                if (result != null) {
                    // Trim drops spaces and control characters at both ends, then every inner
                    // newline is removed. For example, " AB\nC\r\n" becomes "AB\nC" and then
                    // "ABC".
                    listener?.onBarcodeReadSuccess(result.trim { it <= ' ' }.replace(LINE_BREAK, ""))
                }
            }
        }

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "scannerdata"
        }

    }

    override fun init(listener: ScannerAdapter.OnScannerListener?): ScannerAdapter {
        receiver = SeuicScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        // The receiver gets the listener only here, so scans that arrive before claim or after
        // release are not forwarded.
        receiver?.listener = listener
        context?.let {
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter(BROADCAST_EVENT),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun release() {
        context?.unregisterReceiver(receiver)
        receiver?.listener = null
    }

    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        // Because && binds tighter than ||, this is true for an AUTOID PDT-90A or for any model
        // with the SEUIC brand. Both comparisons are case-sensitive.
        return BRAND_AUTOID == Build.BRAND && MODEL_PDT_90A == Build.MODEL || BRAND_SEUIC == Build.BRAND
    }

    companion object : ScannerAvailability {
        override val name: String
            get() = NAME

        override fun isAvailable(): Boolean {
            // Builds an instance with no context just to run the device check.
            return SeuicScannerAdapter().isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return SeuicScannerAdapter(context)
        }

        private const val NAME = "Seuic"
        private const val BROADCAST_EVENT = "com.android.server.scannerservice.broadcast"
        private const val LINE_BREAK = "\n"

        // PDT-90A
        private const val BRAND_AUTOID = "AUTOID"
        private const val MODEL_PDT_90A = "PDT-90A"

        private const val BRAND_SEUIC = "SEUIC"
    }


}
