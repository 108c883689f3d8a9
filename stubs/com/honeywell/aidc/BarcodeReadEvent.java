/*
 * Stands in for com.honeywell.aidc.BarcodeReadEvent (Honeywell AIDC SDK): the text of one read.
 */
package com.honeywell.aidc;

public final class BarcodeReadEvent {
    private final String barcodeData;

    public BarcodeReadEvent(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
