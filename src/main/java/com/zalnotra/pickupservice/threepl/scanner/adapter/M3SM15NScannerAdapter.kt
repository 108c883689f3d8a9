/*
 * Turns barcode broadcasts from the M3SM15N scanner into listener callbacks. The companion is the
 * ScannerAvailability entry point: it checks the device brand and model and builds adapters bound
 * to a context. An adapter is driven as init, claim to register a receiver for the scanner action,
 * release to unregister it, and close to drop the receiver. After close, init must run again
 * before the next claim. The adapter keeps the listener and hands it to the receiver only while
 * claimed.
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
 * Context is null only for the probe instance made in the companion's isAvailable, where claim
 * does nothing.
 */
class M3SM15NScannerAdapter private constructor(private var context: Context? = null) :
    ScannerAdapter {

    private var receiver: M3SM15NScannerBroadcastReceiver? = null
    private var listener: ScannerAdapter.OnScannerListener? = null

    private class M3SM15NScannerBroadcastReceiver : BroadcastReceiver() {

        var listener: ScannerAdapter.OnScannerListener? = null

        override fun onReceive(content: Context, intent: Intent) {
            // The barcode comes from the extras bundle, so an intent with no extras or no string
            // under the key is ignored.
            if (BROADCAST_EVENT == intent.action) {
                val data = intent.extras
                if (data != null) {
                    val result = data.getString(SCANNER_EXTRA_BARCODE_DATA)
                    if (result != null) {
                        listener?.onBarcodeReadSuccess(result)
                    }
                }
            }
        }

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "m3scannerdata"
        }

    }

    override fun init(listener: ScannerAdapter.OnScannerListener?): ScannerAdapter {
        receiver = M3SM15NScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        receiver?.listener = listener
        context?.let {
            // The receiver is exported so that broadcasts sent by other apps, such as the scanner
            // service, reach it.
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
        // With the listener cleared, any broadcast that still arrives after unregistering reaches
        // no callback.
        receiver?.listener = null
    }

    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        // Brand and model must both match exactly, including case.
        return BRAND == Build.BRAND && MODEL == Build.MODEL
    }

    companion object : ScannerAvailability {
        override val name: String
            get() = NAME

        override fun isAvailable(): Boolean {
            // Builds an instance with no context just to run the device check.
            return M3SM15NScannerAdapter().isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return M3SM15NScannerAdapter(context)
        }

        private const val NAME = "M3SM15N"
        private const val BROADCAST_EVENT = "com.android.server.scannerservice.broadcast"
        private const val BRAND = "M3"
        private const val MODEL = "M3SM15N"
    }


}
