/*
 * Drives a Honeywell scanner through the AIDC SDK and forwards reads and failures to one
 * OnScannerListener. init hands the context to AidcManager.create, whose callback builds the
 * BarcodeReader, sets trigger and notification properties, adds this object as the reader's
 * listener and claims the scanner. Reader events are reposted onto the application's main looper
 * before they reach the listener. close detaches and shuts down the reader and then the manager,
 * and availability needs an exact brand and model match.
 */
package com.zalnotra.pickupservice.threepl.scanner.adapter

import android.content.Context
import android.os.Build
import android.os.Handler
import com.honeywell.aidc.AidcManager
import com.honeywell.aidc.BarcodeFailureEvent
import com.honeywell.aidc.BarcodeReadEvent
import com.honeywell.aidc.BarcodeReader
import com.honeywell.aidc.ScannerUnavailableException
import com.honeywell.aidc.UnsupportedPropertyException
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter
import com.zalnotra.pickupservice.threepl.scanner.ScannerAdapter.OnScannerListener
import com.zalnotra.pickupservice.threepl.scanner.ScannerAvailability

class HoneywellScannerAdapter private constructor(context: Context?) : ScannerAdapter, BarcodeReader.BarcodeListener {

    /**
     * Only the application context is kept; the companion passes null when it builds an instance
     * just to test availability, and such an instance can deliver no events.
     */
    private var context: Context? = context?.applicationContext
    private var reader: BarcodeReader? = null
    private var manager: AidcManager? = null
    private var listener: OnScannerListener? = null

    override fun init(listener: OnScannerListener?): ScannerAdapter {
        this.listener = listener
        // Setup finishes in this callback, so until it runs reader is null and claim, release and
        // close have nothing to act on.
        AidcManager.create(context) { manager ->
            this.manager = manager
            this.reader = this.manager?.createBarcodeReader()
            // If one property is rejected the remaining ones are skipped, but the listener is
            // still added and the scanner is still claimed.
            try {
                this.reader?.setProperty("TRIG_CONTROL_MODE", "autoControl")
                this.reader?.setProperty("NTF_GOOD_READ_ENABLED", false);
                this.reader?.setProperty("NTF_BAD_READ_ENABLED", false);
                this.reader?.setProperty("NTF_VIBRATE_ENABLED", false);
            } catch(e: UnsupportedPropertyException) {
                this.listener?.onScannerError()
            }
            reader?.addBarcodeListener(this)
            claim()
        }
        return this
    }

    override fun claim() {
        try {
            this.reader?.claim()
        } catch (e: ScannerUnavailableException) {
            listener?.onScannerUnavailableError()
        }
    }

    override fun release() {
        this.reader?.release()
    }

    override fun close() {
        this.reader?.removeBarcodeListener(this)
        this.reader?.close()
        try {
            this.manager?.close()
        } catch (e: IllegalArgumentException) {
            // An already unbound AIDC service is not an error here
            if (!(e.message ?: "").contains("Service not registered:")) {
                throw e
            }
        }
        // Posted tasks read the listener when they run, so reads still queued on the main looper
        // are dropped once this clears it.
        this.listener = null
    }

    /**
     * Both comparisons are case-sensitive, so a device reporting brand "honeywell" or any model
     * other than "CT50" counts as unavailable.
     */
    override fun isAvailable(): Boolean {
        return BRAND == Build.BRAND && MODEL == Build.MODEL
    }

    override fun onBarcodeEvent(event: BarcodeReadEvent) {
        this.context?.mainLooper?.let {
            Handler(it).post {
                listener?.onBarcodeReadSuccess(event.barcodeData)
            }
        }
    }

    override fun onFailureEvent(event: BarcodeFailureEvent) {
        this.context?.mainLooper?.let {
            Handler(it).post {
                listener?.onBarcodeReadFailed()
            }
        }

    }

    companion object : ScannerAvailability {
        override fun isAvailable(): Boolean {
            return HoneywellScannerAdapter(context = null).isAvailable()
        }

        override fun createAdapter(context: Context): ScannerAdapter {
            return HoneywellScannerAdapter(context)
        }

        override val name: String = "Honeywell"

        private const val BRAND = "Honeywell"
        private const val MODEL = "CT50"
    }
}
