/*
 * Forwards barcodes that arrive as broadcasts on M3SM10_LTE devices to an OnScannerListener. init
 * creates the receiver and keeps the listener; claim gives the receiver that listener and
 * registers it for the broadcast action; release unregisters it and clears the listener; close
 * drops the receiver. Availability needs exact matches on both brand and model.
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

class M3SM10LTEScannerAdapter private constructor(context: Context?) : ScannerAdapter {

    private var context: Context? = context
    private var listener: OnScannerListener? = null
    private var receiver: M3SM10LTEScannerBroadcastReceiver? = null

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        this.receiver = M3SM10LTEScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        receiver?.listener = listener
        context?.let {
            // Exported registration lets broadcasts from other apps reach the receiver; a null
            // context, as in the companion's probe instance, skips registration.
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

    /**
     * Only drops the reference; unregistering is done by release, which must be called before
     * this.
     */
    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        // Build.MODEL must equal "M3SM10_LTE" exactly, underscore and case included.
        return BRAND == Build.BRAND && MODEL == Build.MODEL
    }

    companion object : ScannerAvailability {

        override fun isAvailable(): Boolean {
            return M3SM10LTEScannerAdapter(context = null).isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return M3SM10LTEScannerAdapter(context)
        }

        override val name: String = "M3SM10LTE"

        private const val BROADCAST_EVENT = "com.android.server.scannerservice.broadcast"
        private const val BRAND = "M3"
        private const val MODEL = "M3SM10_LTE"
    }

    private class M3SM10LTEScannerBroadcastReceiver : BroadcastReceiver() {

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "m3scannerdata"
        }

        var listener: OnScannerListener? = null

        /**
         * Reads the barcode from the "m3scannerdata" extra in the extras bundle; missing extras or
         * other actions are ignored.
         */
        override fun onReceive(content: Context, intent: Intent) {
            if (BROADCAST_EVENT == intent.action) {
                intent.extras?.getString(SCANNER_EXTRA_BARCODE_DATA)?.let {
                    listener?.onBarcodeReadSuccess(it)
                }
            }
        }
    }
}
