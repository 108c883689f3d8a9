/*
 * Wraps a decoder library's camera scanner in a FrameLayout, configured from XML attributes, and
 * hands accepted barcodes to a Callback. Each decoded frame reaches setScanResultCallBack. It
 * drops results while paused, removes portal codes and barcodes repeated within 2.5 seconds, and
 * forwards the first remaining one. startScanning opens the camera once and stopScanning releases
 * it, each switching the paused label and scanning indicator. pauseScanning only discards results.
 */
package com.zalnotra.pickupservice.threepl.core.base.scanner.camera

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.databinding.ViewScannerBinding
import com.zalnotra.pickupservice.threepl.core.base.scanner.ScanRecord
import com.zalnotra.pickupservice.threepl.core.base.utils.setVisible
import com.zalnotra.xiniao.XiniaoScannerView
import com.zalnotra.xiniao.util.PermissionUtil
import com.melsatia.android.decoder.ScanController
import com.melsatia.android.decoder.callback.ScanResultCallBack
import com.melsatia.android.decoder.core.BarType
import com.melsatia.android.decoder.core.DecoderConfig

class XiniaoView : FrameLayout {
    companion object {
        private const val DUPLICATED_INTERVAL_CHECK = 2500

        val PERMISSIONS = XiniaoScannerView.PERMISSIONS
    }

    private val binding: ViewScannerBinding

    /**
     * This is the decoder library's ScanController, not the lifecycle one; init creates it.
     */
    private lateinit var scanController: ScanController
    private lateinit var config: DecoderConfig
    /**
     * isScanning keeps repeated starts from reopening the camera, while isPauseScanning only gates
     * result delivery.
     */
    private var isPauseScanning = false
    private var isScanning = false

    var callback: Callback? = null

    /**
     * Holds the last time each barcode passed the duplicate check, shared across frames and
     * guarded by its own lock.
     */
    private val skipBarcodes = mutableListOf<ScanRecord>()

    private var checkPortalCode = true
    private val setScanResultCallBack = ScanResultCallBack { decodeResult ->

        if (isPauseScanning) return@ScanResultCallBack
        // Identical contents within a frame are merged first. With checkPortalCode on, portal
        // codes are dropped and every other code goes through isSkipped, which records it even if
        // it is not delivered. With it off, all codes pass with no duplicate check.
        val corp = decodeResult.barCodeInfoList
            .distinctBy { it.content }
            .filter { barcodeInfo ->
                when {
                    checkPortalCode -> {
                        when {
                            isPortalCode(barcodeInfo.content) -> false
                            else -> {
                                !isSkipped(barcodeInfo.content)
                            }
                        }
                    }
                    else -> {
                        true
                    }
                }
            }
            .map {
                ScanRecord(
                    barcode = it.content,
                    time = System.currentTimeMillis()
                )
            }.ifEmpty { return@ScanResultCallBack }

        // Only the first survivor is delivered. If A and B are both new, A goes out and B is
        // recorded, so B is skipped if seen again within 2500 ms.
        val record = corp.first()

        callback?.onBarcodeScanned(record.barcode)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 1
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewScannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ScannerView
        )

        // The value is -1 when unset. Any value matching no BarType's type falls back to
        // BarType.BAR.
        val mask = typedArray.getInt(R.styleable.ScannerView_barType, -1)

        val code =
            BarType.values().firstOrNull { it.type == mask } ?: BarType.BAR

        checkPortalCode = typedArray.getBoolean(R.styleable.ScannerView_checkPortalCode, true)
        typedArray.recycle()

        init(code)
    }

    fun startScanning(activity: Activity) {
        // Callers must obtain permissions first, as the lifecycle ScanController does.
        if (!PermissionUtil.hasPermission(activity, PERMISSIONS.toList())) {
            throw MissingRequiredPermissionsException()
        }
        isPauseScanning = false
        // The activity and ScanController may both start it once the view is attached; open the camera once
        if (!isScanning) scanController.openCamera()
        isScanning = true
        binding.tvPaused.setVisible(false)
        binding.scannerIndicator.setVisible(true)
    }

    fun resumeScanning() {
        isPauseScanning = false
    }

    /**
     * The camera and preview keep running; resumeScanning or startScanning clears the flag.
     */
    fun pauseScanning() {
        isPauseScanning = true
    }

    /**
     * Resetting isScanning lets the next startScanning reopen the camera.
     */
    fun stopScanning() {
        scanController.releaseCamera()
        isScanning = false
        binding.tvPaused.setVisible(true)
        binding.scannerIndicator.setVisible(false)
    }

    // Matches codes of the form "XX-XXX-XXXX" (three dash-separated groups)
    private fun isPortalCode(barcode: String): Boolean {
        // For example, "A1-B2C-1234" and "A1 - B - 9" match. "ABC-1-1" fails because the first
        // group allows at most two characters.
        return Regex("(^[^-\\s]{1,2}\\s*-\\s*[^-\\s]{1,3}\\s*-\\s*[^-\\s]{1,4}\$)")
            .matchEntire(barcode) != null
    }

    // A barcode seen again within DUPLICATED_INTERVAL_CHECK ms is skipped
    private fun isSkipped(barcode: String): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return synchronized(skipBarcodes) {
            val existing = skipBarcodes.firstOrNull { it.barcode == barcode }

            when {
                existing == null -> {
                    skipBarcodes.add(ScanRecord(barcode, currentTimeMillis))
                    false
                }
                // Suppose a code is first seen at 0 ms: it passes. At 2000 ms it is skipped and
                // the time stays 0. At 3000 ms the gap exceeds 2500, so the time becomes 3000 and
                // it passes. A gap of exactly 2500 is still a duplicate.
                currentTimeMillis - existing.time > DUPLICATED_INTERVAL_CHECK -> {
                    skipBarcodes.remove(existing)
                    skipBarcodes.add(ScanRecord(barcode, currentTimeMillis))
                    false
                }
                else -> true
            }
        }
    }

    /**
     * Multi-decode lets one frame yield several codes. Continuing scan with the preview kept
     * delivers frame after frame, so a code held in view is held back only by the time-based
     * check.
     */
    private fun init(barType: BarType) {
        scanController = ScanController(binding.scanView)
        config = DecoderConfig
            .Builder()
            .setMultiDecode(true)
            .setContinuingScan(true)
            .setStopPreviewWhenRecoginized(false)
            .setBarType(barType)
            .build()

        scanController.apply {
            setDecoderConfig(this@XiniaoView.config)
            setScanResultCallback(
                this@XiniaoView.setScanResultCallBack
            )
            activeScanner()
        }
    }

    class MissingRequiredPermissionsException : Exception(
        "Missing required permissions to launch Xiniao Scanner"
    )

    interface Callback {
        fun onBarcodeScanned(barcode: String)
    }
}
