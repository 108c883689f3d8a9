/*
 * Single-method listener, so a lambda can implement it; it receives a byte array.
 */
package com.melsatia.android.decoder.callback;

/**
 * 拍照结果回调，data为相机给出的JPEG数据
 */
public interface TakePictureCallBack {
    void onPictureTake(byte[] data);
}
