/*
 * Turns barcode broadcasts from Sunmi devices into listener callbacks. The companion reports
 * availability from the device brand and creates adapters bound to a context. Each adapter is used
 * as init, claim, release and close. Claim attaches the stored listener and registers the
 * receiver, release unregisters it and detaches the listener, and close drops the receiver, so a
 * new init must come before the next claim.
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
class SunmiScannerAdapter private constructor(private var context: Context? = null) :
    ScannerAdapter {

    private var receiver: SunmiBroadcastReceiver? = null
    private var listener: ScannerAdapter.OnScannerListener? = null

    override fun init(listener: ScannerAdapter.OnScannerListener?): ScannerAdapter {
        this.receiver = SunmiBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        // The listener passes to the receiver only on claim, so broadcasts outside a claim reach
        // no callback.
        receiver?.listener = listener
        context?.let {
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter(BROADCAST_ACTION),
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
        // The comparison ignores case, so "sunmi" or "Sunmi" also match, and the model is not
        // checked.
        return Build.BRAND.equals("SUNMI", ignoreCase = true)
    }

    /**
     * Forwards the data extra unchanged and ignores intents that lack it or carry another action.
     */
    class SunmiBroadcastReceiver : BroadcastReceiver() {

        var listener: ScannerAdapter.OnScannerListener? = null

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BROADCAST_ACTION) {
                val result = intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                if (result != null) {
                    listener?.onBarcodeReadSuccess(result)
                }
            }
        }

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "data"
        }

    }

    companion object : ScannerAvailability {
        override val name: String
            get() = NAME

        override fun isAvailable(): Boolean {
            // Builds an instance with no context just to run the brand check.
            return SunmiScannerAdapter().isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return SunmiScannerAdapter(context)
        }

        private const val NAME = "Sunmi"
        private const val BROADCAST_ACTION = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
    }

}
