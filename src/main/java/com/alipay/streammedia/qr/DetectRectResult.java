/*
 * Plain data holder for an int mode, a float and a DetectRect; each is a public field whose getter
 * returns it and whose setter overwrites it with no validation. Direct field access and the
 * accessors are therefore interchangeable.
 */
package com.alipay.streammedia.qr;

public class DetectRectResult {
    public int detectMode;
    public float pixels;
    public DetectRect rect;

    public int getDetectMode() {
        return detectMode;
    }

    public void setDetectMode(int detectMode) {
        this.detectMode = detectMode;
    }

    public DetectRect getRect() {
        return this.rect;
    }

    public void setRect(DetectRect rect) {
        this.rect = rect;
    }

    public float getPixels() {
        return this.pixels;
    }

    public void setPixels(float pixels) {
        this.pixels = pixels;
    }
}
