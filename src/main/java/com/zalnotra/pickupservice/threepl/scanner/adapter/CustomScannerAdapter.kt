/*
 * Accepts scan results sent as broadcasts with an action under the app's own package name,
 * com.zalnotra.pickupservice.threepl.scan.result, and passes the barcode to the listener. The
 * companion object serves as the ScannerAvailability entry that Scanner probes; it always reports
 * availability and creates an adapter holding the given context. The adapter keeps the receiver it
 * created in init. claim registers that receiver with the listener attached, and release
 * unregisters it; Scanner calls these on onStart and onStop.
 */
package com.zalnotra.pickupservice.threepl.scanner.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter.OnScannerListener
import com.zalnotra.pickupservice.threepl.scanner.ScannerAvailability

class CustomScannerAdapter private constructor() : ScannerAdapter {
    companion object: ScannerAvailability {
        private const val BROADCAST_EVENT = "com.zalnotra.pickupservice.threepl.scan.result"

        override val name: String
            get() = "Custom"

        override fun isAvailable(): Boolean {
            // Creates a temporary instance only to call its isAvailable, which returns true
            // without checking the device.
            return CustomScannerAdapter().isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return CustomScannerAdapter(context)
        }
    }

    private var listener: OnScannerListener? = null
    private var receiver: CustomScannerBroadcastReceiver? = null
    private var context: Context? = null

    private constructor(context: Context) : this() {
        this.context = context
    }

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        receiver = CustomScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        receiver?.listener = listener
        context?.let {
            // The broadcast comes from outside the receiver's own registration, so it is
            // registered as exported so that other apps' broadcasts are delivered.
            ContextCompat.registerReceiver(it, receiver, IntentFilter(BROADCAST_EVENT), ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun release() {
        context?.unregisterReceiver(receiver)
        // Cleared after unregistering, so the receiver holds no listener reference until the next
        // claim sets it again.
        receiver?.listener = null
    }

    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        return true
    }

    class CustomScannerBroadcastReceiver : BroadcastReceiver() {
        var listener: OnScannerListener? = null

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "result"
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != BROADCAST_EVENT) {
                return
            }

            // Only a non-null result extra produces onBarcodeReadSuccess; a broadcast with the
            // matching action but no extra is silently dropped.
            intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                ?.let {
                    listener?.onBarcodeReadSuccess(it)
                }
        }
    }
}
