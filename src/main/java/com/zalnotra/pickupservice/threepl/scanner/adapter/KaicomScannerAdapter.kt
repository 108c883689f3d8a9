/*
 * Listens for Kaicom scan broadcasts and passes each barcode string to an OnScannerListener. init
 * builds the receiver and stores the listener, claim attaches the listener and registers the
 * receiver, release unregisters it and detaches the listener, and close discards the receiver.
 * Availability depends on the brand alone, compared without regard to case.
 */
package com.zalnotra.pickupservice.threepl.scanner.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter.OnScannerListener
import com.zalnotra.pickupservice.threepl.scanner.ScannerAvailability

class KaicomScannerAdapter private constructor(context: Context?) : ScannerAdapter {

    private var context: Context? = context
    private var listener: OnScannerListener? = null
    private var receiver: KaicomScannerBroadcastReceiver? = null

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        receiver = KaicomScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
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
        // Must follow claim, because unregisterReceiver throws for a receiver that was never
        // registered.
        context?.unregisterReceiver(receiver)
        receiver?.listener = null
    }

    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        // Build.BRAND "Kaicom" or "KAICOM" both match; the model is not consulted.
        return BRAND.equals(Build.BRAND, ignoreCase = true)
    }

    companion object : ScannerAvailability {

        override fun isAvailable(): Boolean {
            return KaicomScannerAdapter(context = null).isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return KaicomScannerAdapter(context)
        }

        override val name: String = "Kaicom"

        private const val BROADCAST_EVENT = "com.android.receive_scan_action"
        private const val BRAND = "kaicom"
        private const val MODEL = "K7"
        /**
         * Name of the string extra carrying the barcode; the receiver reads it directly from this
         * companion.
         */
        private const val DATA = "data"
    }

    private class KaicomScannerBroadcastReceiver : BroadcastReceiver() {

        var listener: OnScannerListener? = null

        override fun onReceive(context: Context, intent: Intent) {
            // Other actions, and intents lacking the extra, produce no callback at all.
            if (BROADCAST_EVENT == intent.action) {
                intent.getStringExtra(DATA)?.let {
                    listener?.onBarcodeReadSuccess(it)
                }
            }
        }
    }
}
