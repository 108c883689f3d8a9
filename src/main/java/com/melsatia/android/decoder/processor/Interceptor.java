package com.melsatia.android.decoder.processor;

import com.melsatia.android.decoder.core.BarScanResult;

import java.util.List;

public interface Interceptor {

    /**
     *
     * @param data 帧数据
     * @param width 画面宽
     * @param degree 画面高
     * @param results 识别结果
     *
     * @return 是否拦截掉结果
     */
    boolean intercept(byte[]data, int width, int degree, List<BarScanResult.BarcodeInfo> results);

}
