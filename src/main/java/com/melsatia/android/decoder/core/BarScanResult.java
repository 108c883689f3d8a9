/*
 * Carries one successful decode out of DefaultDecoder: every code found with its bounding
 * rectangle, the engine's total time for the decode, and the frame that was decoded.
 */
package com.melsatia.android.decoder.core;

import java.util.List;

public class BarScanResult {

    public static class BarFrame {
        /**
         * A copy made by DefaultDecoder, not the caller's preview buffer.
         */
        public byte[] yuvs;
        public int width;
        public int height;
    }

    public List<BarcodeInfo> barCodeInfoList;
    public long decodeTime;

    public BarFrame mBarFrame;

    public static class BarcodeInfo {
        public String content;
        public int rectX;
        public int rectY;
        public int rectW;
        public int rectH;

        public BarcodeInfo(String content, int rectX, int rectY, int rectW, int rectH) {
            this.content = content;
            this.rectX = rectX;
            this.rectY = rectY;
            this.rectW = rectW;
            this.rectH = rectH;
        }
    }
}
