/*
 * Contract for a frame decoder: configure it, init it with the preview size, decode frames,
 * release it.
 */
package com.melsatia.android.decoder.core;

import android.hardware.Camera;

public interface IDecoder {
    void setDecoderConfig(DecoderConfig config);
    DecoderConfig getDecoderConfig();
    void init(Camera.Size previewSize);
    void release();
    BarScanResult decodeBarcode(byte[] yuv, Camera.Size previewSize);
}
