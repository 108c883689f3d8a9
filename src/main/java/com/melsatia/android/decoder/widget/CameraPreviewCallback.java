/*
 * Decodes each buffered camera preview frame with the current decoder and decides whether the
 * frame buffer goes back to the camera. A DefaultDecoder is used until a non-null decoder is
 * supplied, and every config or decoder change re-runs init with the stored preview size. On a
 * result it notifies the result callback, then either asks the listener to stop preview or
 * re-queues the buffer for continuous scanning.
 */
package com.melsatia.android.decoder.widget;

import android.content.Context;
import android.hardware.Camera;

import com.melsatia.android.decoder.callback.ScanResultCallBack;
import com.melsatia.android.decoder.core.BarScanResult;
import com.melsatia.android.decoder.core.DecoderConfig;
import com.melsatia.android.decoder.core.DefaultDecoder;
import com.melsatia.android.decoder.core.IDecoder;
import com.melsatia.android.decoder.helper.ScanLogger;

public class CameraPreviewCallback implements Camera.PreviewCallback {
    private Camera.Size previewSize;
    private IDecoder mDecoder;
    private IScanListener mScanListener;

    public CameraPreviewCallback(Context context) {
        mDecoder = new DefaultDecoder(context);
    }

    private ScanResultCallBack mScanResultCallBack;

    public void setScanListener(IScanListener scanListener) {
        mScanListener = scanListener;
    }

    public void setScanResultCallBack(ScanResultCallBack mScanResultCallBack) {
        this.mScanResultCallBack = mScanResultCallBack;
    }

    public void initDecoder(Camera.Size previewSize, IDecoder decoder, DecoderConfig config) {
        if (decoder != null) {
            mDecoder = decoder;
        }
        this.previewSize = previewSize;

        setDecoderConfig(config);
    }

    /**
     * Before initDecoder has stored a size, init receives null.
     */
    public void setDecoder(IDecoder decoder) {
        if (decoder != null) {
            mDecoder = decoder;
            mDecoder.init(previewSize);
        }
    }

    public void setDecoderConfig(DecoderConfig config) {
        // 解码器没有在调用过setDecoderConfig前透出过，所有不需要判断是否预览引擎为空
        mDecoder.setDecoderConfig(config);
        // 如果设置了config，要重新调用解码器的init
        mDecoder.init(previewSize);
    }

    /**
     * With buffered preview callbacks the camera delivers a frame only while a buffer is queued,
     * so re-queuing data is what keeps frames coming after a failed decode.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        ScanLogger.LogI("one frame get into " + size.width + " " + size.height);
        BarScanResult result = mDecoder.decodeBarcode(data, size);
        if (result != null) {
            onDecodeSuccess(result, data, camera);
        }else {
            activeDecode(camera, data);
        }
    }

    /**
     * 解码成功后的操作
     * 按配置停止预览或继续扫码
     *
     * @param result 解码结果
     * @param data   帧数据
     * @param camera 相机对象
     */
    private void onDecodeSuccess(BarScanResult result, byte[] data, Camera camera) {
        // The result callback must be set before the first successful decode.
        mScanResultCallBack.onBarScanResult(result);
        DecoderConfig config = mDecoder.getDecoderConfig();
        // Stopping wins over continuing; if neither flag is set the buffer is not returned, so no
        // further frames arrive until preview is restarted.
        if (config.isStopPreviewWhenRecoginized()) {
            mScanListener.stopPreviewWhenRecoginized();
        } else if (config.isContinuingScan()) {
            activeDecode(camera, data);
        }
    }

    private void activeDecode(Camera camera, byte[] data) {
        camera.addCallbackBuffer(data);
    }

    public interface IScanListener {
        void stopPreviewWhenRecoginized();
    }

    /**
     * 释放引擎资源
     */
    public void release() {
        mDecoder.release();
    }
}
