/*
 * Plain public fields; rotates starts as a zeroed three-float array and the rest start at zero.
 */
package com.alipay.streammedia.qr;

public class QrExtraItemInfo {
    public int dotsSize;
    public int ecLevel;
    public float pixelsPerDot;
    public float[] rotates = new float[3];
}
