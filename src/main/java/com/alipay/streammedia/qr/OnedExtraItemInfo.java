/*
 * Flat record of six values, two floats and four ints, each exposed as a public field with a
 * getter and setter that only read or overwrite it. No ranges are enforced, so any int or float,
 * including negatives or NaN, is stored as given and consumers must apply their own checks.
 */
package com.alipay.streammedia.qr;

public class OnedExtraItemInfo {
    public float onedBarPixels;
    public int onedBarType;
    public int onedBinarizerIndex;
    public float onedDecodeScaleFactor;
    public int onedRotate;
    public int workMode;

    public float getOnedBarPixels() {
        return this.onedBarPixels;
    }

    public void setOnedBarPixels(float onedBarPixels) {
        this.onedBarPixels = onedBarPixels;
    }

    public float getOnedDecodeScaleFactor() {
        return this.onedDecodeScaleFactor;
    }

    public void setOnedDecodeScaleFactor(float onedDecodeScaleFactor) {
        this.onedDecodeScaleFactor = onedDecodeScaleFactor;
    }

    public int getOnedRotate() {
        return this.onedRotate;
    }

    public void setOnedRotate(int onedRotate) {
        this.onedRotate = onedRotate;
    }

    public int getOnedBinarizerIndex() {
        return this.onedBinarizerIndex;
    }

    public void setOnedBinarizerIndex(int onedBinarizerIndex) {
        this.onedBinarizerIndex = onedBinarizerIndex;
    }

    public int getOnedBarType() {
        return this.onedBarType;
    }

    public void setOnedBarType(int onedBarType) {
        this.onedBarType = onedBarType;
    }

    public int getWorkMode() {
        return this.workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }
}
