package com.zalnotra.pickupservice.threepl.scanner

abstract class ScannerListener : ScannerAdapter.OnScannerListener {
    override fun onBarcodeReadSuccess(barcode: String) {
        // Interface method intentionally left empty
    }

    override fun onBarcodeReadFailed() {
        // Interface method intentionally left empty
    }

    override fun onScannerError() {
        // Interface method intentionally left empty
    }

    override fun onScannerUnavailableError() {
        // Interface method intentionally left empty
    }
}
