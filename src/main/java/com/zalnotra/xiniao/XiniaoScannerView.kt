/*
 * Hosts a camera barcode scanner inside a FrameLayout, inflating its layout and wiring a
 * ScanController with a continuous multi-decode config at construction. Each decode result goes
 * through the scan callback, which drops repeats within the frame, portal-style codes and codes
 * seen in the last 2.5 seconds, then handles only the first code left. A valid code is added to
 * the scanned list on the UI thread and reported; an invalid one is reported only when seen twice
 * within 3 seconds. Callers need camera permission before startScanning and call destroy to free
 * the camera and both sound players.
 */
package com.zalnotra.xiniao

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnotra.xiniao.util.PermissionUtil
import com.zalnotra.zxing.client.android.R
import com.melsatia.android.decoder.ScanController
import com.melsatia.android.decoder.callback.ScanResultCallBack
import com.melsatia.android.decoder.core.BarType
import com.melsatia.android.decoder.core.DecoderConfig

class XiniaoScannerView : FrameLayout {
    private var callback: Callback? = null
    /**
     * Invalid codes waiting for a second sighting; the second sighting removes the entry, so a
     * third sighting starts a new wait.
     */
    private var tempInvalidBarcodes: MutableList<ScanRecord> = mutableListOf()
    /**
     * Last accepted time per barcode for the duplicate filter, guarded by synchronizing on this
     * list in isSkipped.
     */
    private var skipBarcodes: MutableList<ScanRecord> = mutableListOf()
    /**
     * When empty, every scanned code counts as valid; otherwise only listed codes do.
     */
    private val sourceBarcodes = mutableListOf<String>()
    private lateinit var scanController: ScanController
    private lateinit var config: DecoderConfig
    private lateinit var beeperSuccess: MediaPlayer
    private lateinit var beeperFailed: MediaPlayer
    private var flashOn = false
    /**
     * Deleting from the list refreshes the empty-state label and forwards the deleted code to the
     * callback.
     */
    private val barcodeAdapter = ScannedBarcodeAdapter(
        onBarcodeCopied = ::copyBarcode,
        onBarcodeDeleted = { barcode ->
            updateBottomSheetEmptyState()
            callback?.onBarcodeDeleted(barcode)
        }
    )

    //Scan result callback
    private val setScanResultCallBack: ScanResultCallBack = ScanResultCallBack { barScanResult ->

        // Ignore scan results while a critical error alert is showing
        if (findViewById<ScannerAlert>(R.id.alerter)!!.isShowingCriticalError()) {
            return@ScanResultCallBack
        }
        // Because of the short-circuit, isSkipped (which records the time as a side effect) runs
        // only for codes that are not portal codes.
        val distinctBarcodes = barScanResult.barCodeInfoList
            .distinctBy { it.content }
            .filterNot { isPortalCode(it.content) || isSkipped(it.content) }
            .map { ScanRecord(it.content, System.currentTimeMillis()) }

        if (distinctBarcodes.isEmpty()) {
            return@ScanResultCallBack
        }

        //Only the first new barcode of this result is handled
        val scannedBarcode = distinctBarcodes.first()
        // Example: an invalid code seen at 0 ms is stored silently, skipped by isSkipped at 2000
        // ms, and at 2600 ms passes isSkipped and triggers, since 2600 ≤ 3000.
        if (isValid(scannedBarcode.barcode)) {
            updateBottomSheet(scannedBarcode)
            callback?.onValidBarcodeScanned(scannedBarcode.barcode)
        } else if (shouldTriggerInvalidBarcode(scannedBarcode)) {
            callback?.onInvalidBarcodeScanned(scannedBarcode.barcode)
        }
    }

    /**
     * Thrown by startScanning before the camera is opened.
     */
    class MissingRequiredPermissionsException : Exception("Missing required permissions to launch Xiniao Scanner")

    /**
     * Scan results arrive through the valid and invalid methods; onBarcodeDeleted comes only from
     * the adapter's delete action.
     */
    interface Callback {
        fun onValidBarcodeScanned(barcode: String)
        fun onInvalidBarcodeScanned(barcode: String)
        fun onBarcodeDeleted(barcode: String)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Replaces the whole list; an empty list turns validation off.
     */
    fun setSourceBarcodes(barcodes: List<String>) {
        sourceBarcodes.clear()
        sourceBarcodes.addAll(barcodes)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    @Throws(MissingRequiredPermissionsException::class)
    fun startScanning(activity: Activity) {
        if (!PermissionUtil.hasPermission(activity, PERMISSIONS.toList())) {
            throw MissingRequiredPermissionsException()
        }
        scanController.openCamera()
    }

    /**
     * The camera keeps running; only the decode flag on the config given to the controller in init
     * changes.
     */
    fun pauseScanning() {
        //Disable decoding
        config.setDecodeEnable(false)
    }

    fun resumeScanning() {
        //Enable decoding
        config.setDecodeEnable(true)
    }

    /**
     * Unlike destroy, leaves both sound players usable.
     */
    fun stopScanning() {
        //Release camera
        scanController.releaseCamera()
    }

    /**
     * After this the players are released, so calling alertSuccess or alertError would call start
     * on a released MediaPlayer.
     */
    fun destroy() {
        scanController.releaseCamera()
        beeperSuccess.release()
        beeperFailed.release()
    }

    /**
     * Plays the success sound, then shows an alert that auto-dismisses after dismissTime (1500 ms
     * by default).
     */
    fun alertSuccess(title: String, message: String, dismissTime: Long = ALERT_SUCCESS_AUTO_DISMISS_TIME) {
        beeperSuccess.start()
        findViewById<ScannerAlert>(R.id.alerter)!!.alertSuccess(title, message, dismissTime)
    }

    fun alertError(
        title: String,
        message: String,
        autoDismiss: Boolean = false,
        dismissTime: Long = ALERT_ERROR_AUTO_DISMISS_TIME,
        positiveText: String = "",
        onPositiveClicked: (() -> Unit)? = null,
        negativeText: String = "",
        onNegativeClicked: (() -> Unit)? = null,
    ) {
        // Plays the failure sound; by default the alert does not auto-dismiss.
        beeperFailed.start()
        findViewById<ScannerAlert>(R.id.alerter)!!.alertError(
            title,
            message,
            autoDismiss,
            dismissTime,
            positiveText,
            onPositiveClicked,
            negativeText,
            onNegativeClicked
        )
    }

    fun alertDismiss() {
        findViewById<ScannerAlert>(R.id.alerter)!!.dismiss()
    }

    /**
     * Reflects the adapter's current list, so codes removed from it are no longer returned.
     */
    fun getScannedBarcodes(): List<String> = barcodeAdapter.getScannedBarcodes().map { it.barcode }

    /**
     * Unlike deletion through the adapter, this does not call onBarcodeDeleted.
     */
    fun removeScannedBarcode(barcode: String){
        barcodeAdapter.removeItem(barcode)
        updateBottomSheetEmptyState()
    }

    /**
     * Returns true only on a second sighting within INVALID_INTERVAL_CHECK of the first; the first
     * sighting is stored and returns false.
     */
    private fun shouldTriggerInvalidBarcode(barcode: ScanRecord): Boolean {
        val duplicatedBarcode = tempInvalidBarcodes.firstOrNull { it.barcode == barcode.barcode }
        return if (duplicatedBarcode == null) {
            tempInvalidBarcodes.add(barcode)
            false
        } else {
            // Example: first at 1000 ms, again at 3500 ms gives 2500 ≤ 3000, so it triggers; at
            // 5000 ms it gives 4000 and does not.
            val interval = barcode.time - duplicatedBarcode.time
            tempInvalidBarcodes.remove(duplicatedBarcode)
            interval <= INVALID_INTERVAL_CHECK
        }
    }

    private fun updateBottomSheet(barcode: ScanRecord) {
        // post queues the change on the view's UI thread, whatever thread delivers the scan
        // result.
        post{
            //Add scanned barcode to the list
            barcodeAdapter.addItem(barcode)
            updateBottomSheetEmptyState()
        }
    }

    private fun updateBottomSheetEmptyState() {
        // Posted as well, so it runs after any add already queued by updateBottomSheet.
        post{
            if (barcodeAdapter.getScannedBarcodes().isEmpty()) {
                findViewById<TextView>(R.id.tv_no_tracking_number)!!.visible()
            } else {
                findViewById<TextView>(R.id.tv_no_tracking_number)!!.gone()
            }
        }
    }

    private fun isPortalCode(barcode: String): Boolean {
        // Must match the whole string: one alphanumeric, hyphen, exactly three alphanumerics,
        // hyphen, one or more; "A-B12-C3" matches, "AB-123-C" does not.
        val regex = "^([A-Za-z0-9])-([A-Za-z0-9]){3}-([A-Za-z0-9])+".toRegex()
        return regex.matches(barcode)
    }

    private fun isValid(barcode: String): Boolean {
        return if (sourceBarcodes.isEmpty()) {
            true
        } else {
            sourceBarcodes.contains(barcode)
        }
    }

    private fun isSkipped(barcode: String): Boolean {
        // Locks the list because it is read and changed in the same step.
        synchronized(skipBarcodes) {
            // Skip the barcode if it was scanned within DUPLICATED_INTERVAL_CHECK milliseconds to prevent duplicated scan
            val currentTime = System.currentTimeMillis()
            val duplicatedBarcode = skipBarcodes.firstOrNull { it.barcode == barcode }
            return if (duplicatedBarcode == null) {
                skipBarcodes.add(ScanRecord(barcode, currentTime))
                false
            } else if (currentTime - duplicatedBarcode.time > DUPLICATED_INTERVAL_CHECK) {
                skipBarcodes.remove(duplicatedBarcode)
                skipBarcodes.add(ScanRecord(barcode, currentTime))
                false
            } else {
                true
            }
        }
    }

    private fun copyBarcode(barcode: String) {
        // Copy barcode to clipboard
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Uses the barcode as both clip label and text.
        val clip = ClipData.newPlainText(barcode, barcode)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.xainiao_barcode_copied), Toast.LENGTH_SHORT).show()
    }

    private fun init(attrs: AttributeSet?) {
        // Attaches to this view, so the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.xiniao_scanner_view, this, true)

        val xiniaoScannerView = context.obtainStyledAttributes(attrs, R.styleable.XiniaoScannerView)
        // Scanned list is shown unless the attribute sets it false.
        if (xiniaoScannerView.getBoolean(R.styleable.XiniaoScannerView_xiniao_show_scanned_parcels, true)) {
            findViewById<View>(R.id.scanned_parcels)!!.visible()
        } else {
            findViewById<View>(R.id.scanned_parcels)!!.gone()
        }
        // The TypedArray must be recycled after its values are read.
        xiniaoScannerView.recycle()

        beeperSuccess = MediaPlayer.create(context, R.raw.scan_success)
        beeperFailed = MediaPlayer.create(context, R.raw.scan_failed)

        scanController = ScanController(findViewById<FrameLayout>(R.id.scan_view)!!)
        config = DecoderConfig.Builder()
            .setMultiDecode(true) //Multi scan true
            .setContinuingScan(true) //Open continuing scan feature
            .setStopPreviewWhenRecoginized(false) //Maintain preview after recognizing
            .setBarType(BarType.BAR)
            .build()
        scanController.setDecoderConfig(config)
        scanController.setScanResultCallback(setScanResultCallBack)
        // The callback is set before activation, so it is in place when scanning becomes active.
        scanController.activeScanner()

        findViewById<RecyclerView>(R.id.rv_scanned_barcodes)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_scanned_barcodes)!!.adapter = barcodeAdapter

        // Toggles the torch and swaps the icon, showing the off icon while the flash is on.
        findViewById<ImageView>(R.id.btn_flash)!!.setOnClickListener {
            flashOn = flashOn.not()
            scanController.lightingFlash(flashOn)
            findViewById<ImageView>(R.id.btn_flash)!!.setImageResource(if (flashOn) R.drawable.xiniao_ic_flash_off else R.drawable.xiniao_ic_flash_on)
        }

        // The alert starts hidden.
        findViewById<ScannerAlert>(R.id.alerter)!!.dismiss()
    }

    companion object {
        /**
         * Both intervals are in milliseconds, compared against System.currentTimeMillis
         * differences.
         */
        private const val INVALID_INTERVAL_CHECK = 3000
        private const val DUPLICATED_INTERVAL_CHECK = 2500
        private const val ALERT_SUCCESS_AUTO_DISMISS_TIME = 1500L
        private const val ALERT_ERROR_AUTO_DISMISS_TIME = 1500L
        /**
         * Public so hosts can request these permissions before calling startScanning.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA
        )
    }
}
