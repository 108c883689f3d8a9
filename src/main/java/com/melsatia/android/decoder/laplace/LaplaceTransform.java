package com.melsatia.android.decoder.laplace;

public class LaplaceTransform {
    static {
        System.loadLibrary("laplace");
    }

    /**
     * 转换格式为Y，UV分为两个参数
     * @param y y域
     * @param uv uv域
     * @param width 帧宽度
     * @param height 帧高度
     * @return 帧清晰程度
     */
    public static native float getLaplaceStd(byte[] y, byte[]uv, int width, int height);
}
