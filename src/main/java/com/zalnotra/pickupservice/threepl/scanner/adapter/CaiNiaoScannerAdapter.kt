/*
 * Receives scan results sent as broadcasts with the action cn.sto.pda.scan.result and passes each
 * barcode string to the listener. The companion object is the ScannerAvailability entry: it
 * reports the adapter as available and builds an adapter bound to a context. Calls go in the order
 * init, claim, release: init creates the receiver and keeps the listener, claim attaches the
 * listener and registers the receiver, and release unregisters the receiver and detaches the
 * listener.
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

class CaiNiaoScannerAdapter private constructor() : ScannerAdapter {
    companion object: ScannerAvailability {
        private const val BROADCAST_EVENT = "cn.sto.pda.scan.result"

        override val name: String
            get() = "CaiNiao"

        /**
         * Builds a temporary instance without a context only to ask it; that instance always
         * answers true.
         */
        override fun isAvailable(): Boolean {
            return CaiNiaoScannerAdapter().isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return CaiNiaoScannerAdapter(context)
        }
    }

    private var listener: OnScannerListener? = null
    private var receiver: CaiNiaoScannerBroadcastReceiver? = null
    private var context: Context? = null

    private constructor(context: Context) : this() {
        this.context = context
    }

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        receiver = CaiNiaoScannerBroadcastReceiver()
        this.listener = listener
        return this
    }

    override fun claim() {
        receiver?.listener = listener
        context?.let {
            // The receiver is exported so that broadcasts sent from other apps reach it; a
            // receiver that is not exported would not get them.
            ContextCompat.registerReceiver(it, receiver, IntentFilter(BROADCAST_EVENT), ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun release() {
        // Call this only after a matching claim: unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        context?.unregisterReceiver(receiver)
        receiver?.listener = null
    }

    override fun close() {
        // This only drops the receiver reference and does not unregister it, so release must run
        // first if the receiver was claimed.
        receiver = null
    }

    override fun isAvailable(): Boolean {
        return true
    }

    class CaiNiaoScannerBroadcastReceiver : BroadcastReceiver() {
        var listener: OnScannerListener? = null

        companion object {
            private const val SCANNER_EXTRA_BARCODE_DATA = "result"
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != BROADCAST_EVENT) {
                return
            }

            // If the result extra is missing, getStringExtra returns null and the broadcast is
            // ignored without any callback.
            intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                ?.let {
                    listener?.onBarcodeReadSuccess(it)
                }
        }
    }
}
