/*
 * Single-method listener, so a lambda can implement it; it receives a BarScanResult.
 */
package com.melsatia.android.decoder.callback;

import com.melsatia.android.decoder.core.BarScanResult;

/**
 * 解码成功的结果回调，在相机线程上调用
 */
public interface ScanResultCallBack {
    void onBarScanResult(BarScanResult result);
}
