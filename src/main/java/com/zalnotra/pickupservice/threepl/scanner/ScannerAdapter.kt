package com.zalnotra.pickupservice.threepl.scanner

interface ScannerAdapter {
    fun isAvailable(): Boolean
    fun init(listener: OnScannerListener?): ScannerAdapter
    fun claim()
    fun release()
    fun close()

    interface OnScannerListener {
        /**
         * [barcode] read successfully.
         */
        fun onBarcodeReadSuccess(barcode: String)

        /**
         * Barcode read failed.
         */
        fun onBarcodeReadFailed()

        /**
         * Scanner error occurred.
         */
        fun onScannerError()

        /**
         * Scanner is not available error occurred
         */
        fun onScannerUnavailableError()
    }
}
