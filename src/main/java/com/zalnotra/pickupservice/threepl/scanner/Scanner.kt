/*
 * Chooses the barcode scanner integrations that report themselves available, builds one adapter
 * for each, initializes them all with the same listener, and ties claiming and releasing them to a
 * lifecycle. Call init first: it fills the adapter list and then subscribes to the lifecycle, so
 * every onStart claims all adapters and every onStop releases them. vibrate is a separate helper
 * that buzzes the device for feedback.
 */
package com.zalnotra.pickupservice.threepl.scanner

import android.content.Context
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalnotra.lmsandroid.tools.LexLog

class Scanner(private val listener: ScannerListener) : DefaultLifecycleObserver {
    companion object {
        private const val TAG = "Scanner"
        private const val VIBRATION_LENGTH = 1000L
    }

    /**
     * These are candidate providers; setOf keeps this listing order, so adapters are created and
     * claimed in this order.
     */
    private val adapters = setOf(
        ScannerAvailabilityFactory.honeywell,
        ScannerAvailabilityFactory.kaicom,
        ScannerAvailabilityFactory.m3SM10,
        ScannerAvailabilityFactory.m3SM15,
        ScannerAvailabilityFactory.jbht380D,
        ScannerAvailabilityFactory.seuic,
        ScannerAvailabilityFactory.cipherLab,
        ScannerAvailabilityFactory.ciNiao,
        ScannerAvailabilityFactory.iData,
        ScannerAvailabilityFactory.sunmi,
        ScannerAvailabilityFactory.custom,
    )

    private var context: Context? = null
    private var scannerAdapters: List<ScannerAdapter>? = null

    fun init(context: Context, lifecycle: Lifecycle) {
        this.context = context
        adapters
            .filter { it.isAvailable() }
            .map {
                LexLog.i(TAG, "init ${it.name}")
                it.createAdapter(context).init(listener)
            }.also { this.scannerAdapters = it }

        // The observer is added only after scannerAdapters is set, because a lifecycle that has
        // already started delivers onStart at once, and register would otherwise find null and
        // claim nothing.
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        register()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unregister()
    }

    private fun register() {
        scannerAdapters?.forEach { it.claim() }
    }

    private fun unregister() {
        scannerAdapters?.forEach { it.release() }
    }

    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //check if vibration is available on the device
        val isVibratorPresent = vibrator.hasVibrator()
        if (isVibratorPresent) {
            vibrator.vibrate(VIBRATION_LENGTH)
        }
    }
}
