/*
 * Receives iData scan results as broadcast intents and passes each barcode string to an
 * OnScannerListener. init creates the receiver and stores the listener, claim hands the listener
 * to the receiver and registers it for the scan action, and release unregisters it and detaches
 * the listener, so the calls go init, claim, release, then close. Availability is a brand check
 * that ignores case.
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

class IDataScannerAdapter private constructor(context: Context?) : ScannerAdapter {

    private var context: Context? = null
    private var listener: OnScannerListener? = null
    private var receiver: IDataScannerBroadcastReceiver? = null
    /**
     * Computed once at construction from Build.BRAND, so "IDATA" or "idata" also count.
     */
    private val isAvailable = "iData".equals(Build.BRAND, ignoreCase = true)

    init {
        this.context = context
    }

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        receiver = IDataScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        this.receiver?.listener = listener
        context?.let {
            // Registered as exported so scan broadcasts sent from outside this app reach it; with
            // a null context nothing is registered.
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter(IDataScannerAdapter.BROADCAST_ACTION),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun release() {
        // Android's unregisterReceiver throws if the receiver is not registered, so this must
        // follow a matching claim.
        context?.unregisterReceiver(this.receiver)
        receiver?.listener = null
    }

    override fun close() {
        receiver = null
    }

    override fun isAvailable(): Boolean {
        return isAvailable
    }

    companion object : ScannerAvailability {
        override fun isAvailable(): Boolean {
            return IDataScannerAdapter(context = null).isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return IDataScannerAdapter(context)
        }

        override val name: String = "iData"
        private const val BROADCAST_ACTION = "android.intent.action.SCANRESULT"
    }

    class IDataScannerBroadcastReceiver : BroadcastReceiver() {
        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "value"
        }

        var listener: OnScannerListener? = null

        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a string "value" extra are ignored, and no failure callback is ever
            // raised.
            if (intent.action == BROADCAST_ACTION) {
                intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)?.let {
                    listener?.onBarcodeReadSuccess(it)
                }
            }
        }
    }
}
