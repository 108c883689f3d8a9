/*
 * Holds one ScanView made at construction and forwards each call to it unchanged. It adds no
 * checks or state, so the order and threading rules are ScanView's own.
 */
package com.melsatia.android.decoder;

import android.widget.FrameLayout;

import com.melsatia.android.decoder.callback.ScanResultCallBack;
import com.melsatia.android.decoder.core.DecoderConfig;
import com.melsatia.android.decoder.widget.ScanView;

/**
 * 扫码入口：把ScanView加入外层传入的容器，并转交相机、解码配置、结果回调和闪光灯的操作
 */
public class ScanController {
    private final ScanView mScanView;

    public ScanController(FrameLayout parent) {
        // Made once here and final, so every forwarder targets the same view for the controller's
        // whole lifetime.
        mScanView = ScanView.initScanView(parent);
    }

    public void setDecoderConfig(DecoderConfig config) {
        mScanView.setDecoderConfig(config);
    }

    public void setScanResultCallback(ScanResultCallBack callBack) {
        mScanView.setScanResultCallBack(callBack);
    }

    public void activeScanner() {
        mScanView.activeScanner();
    }

    public void openCamera() {
        mScanView.openCamera();
    }

    public void releaseCamera() {
        mScanView.releaseCamera();
    }

    public void lightingFlash(boolean lighting) {
        mScanView.lightingFlash(lighting);
    }
}
