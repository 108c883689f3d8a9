/*
 * Public entry point that builds a CameraView on demand, opens the camera, configures it and shows
 * the preview inside this layout. Camera parameters depend on this view's size, so when it isn't
 * known yet configuration waits for a posted task after layout. Adding the CameraView on the main
 * thread creates its surface, whose first change starts preview; release removes it again.
 * Decoder, config and result callback are stored so they can be set before or after openCamera.
 */
package com.melsatia.android.decoder.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melsatia.android.decoder.callback.ScanResultCallBack;
import com.melsatia.android.decoder.callback.TakePictureCallBack;
import com.melsatia.android.decoder.core.CameraFrameLevelEnum;
import com.melsatia.android.decoder.core.DecoderConfig;
import com.melsatia.android.decoder.core.IDecoder;
import com.melsatia.android.decoder.helper.CameraHelper;
import com.melsatia.android.decoder.helper.ScanLogger;

/**
 * 使用者唯一需要关注和使用的扫码视图，完成摄像头的打开、关闭，解码引擎设置，结果回调处理，单次扫码和连续扫码，闪光灯控制等功能
 * */
public class ScanView extends FrameLayout {

    private static final String TAG = "ScanView";
    private CameraView mCameraView;
    // 透出的ScanView添加方法，由外层传入viewgroup，使用本方法实现添加
    public static ScanView initScanView(ViewGroup parent) {
        ScanView scanView = new ScanView(parent.getContext());
        parent.addView(scanView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return scanView;
    }

    private ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 打开相机
    public void openCamera() {
        // A new CameraView per call; the stored result callback is attached now, while decoder and
        // config wait for initScanner.
        mCameraView = new CameraView(getContext());
        mCameraView.setScanResultCallBack(mResultCallBack);
        mCameraView.setCameraStateCallback(new CameraView.ICameraState() {
            @Override
            public void onCameraOpen(final Camera camera) {
                ScanLogger.LogI("ScanView-onCameraOpen");

                // 尺寸未知时，等布局完成后再取
                if (0 != surfaceWidth && 0 != surfaceHeight) {
                    initScanner(camera);
                }
                else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            surfaceWidth = getWidth();
                            surfaceHeight = getHeight();
                            initScanner(camera);
                        }
                    });
                }
            }

            @Override
            public void onCameraRelease() {
                ScanLogger.LogI("ScanView-onCameraRelease");
                // onCameraRelease arrives on the camera thread, so view removal is moved to the
                // main thread.
                ScanView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears queued camera tasks, then removing the CameraView destroys its
                        // surface, so scanning again needs a new openCamera.
                        mCameraView.destroyCameraThread();
                        // 释放surfaceview 不再允许操作
                        removeAllViews();
                    }
                });
            }

        });
        mCameraView.openCamera();
    }

    /**
     * add view in main ui thread
     * */
    private void initScanner(final Camera camera) {
        // 设置相机相关参数
        setCameraParams(camera);

        // If reading parameters or configuring throws, the camera is released so the view returns
        // to its state before opening.
        try {
            // 设置解码相关信息，告诉解码器大小
            Camera.Size size = camera.getParameters().getPreviewSize();
            // 设置预览配置，解码器配置
            mCameraView.setScannerConfig(size, mDecoder, mConfig);

            // 参与渲染的一定是在ui线程添加的
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    addView(mCameraView, params);
                }
            });
        } catch (Exception e) {
            ScanLogger.LogI("ScanView-onCameraOpen exception " + e.toString());
            // 初始化失败时释放相机，还原到view被add时的状态
            mCameraView.releaseCamera();
        }
    }

    /**
     * 设置相机相关的参数大小、帧率、是否连续聚焦
     * */
    private void setCameraParams(Camera camera) {
        // Uses the cached view size, which stays 0 until the posted task in onCameraOpen has
        // stored it.
        CameraHelper.setCameraParams(camera, getContext(), surfaceWidth, surfaceHeight);

        // -------------------设置帧率
        if (null != mConfig) {
            CameraHelper.setFrameRate(camera, mConfig.getFrameRateLevelEnum());
        } else {
            // Without a config the frame rate defaults to HIGH.
            CameraHelper.setFrameRate(camera, CameraFrameLevelEnum.HIGH);
        }
    }

    private int surfaceWidth;
    private int surfaceHeight;
    private DecoderConfig mConfig;
    private IDecoder mDecoder;

    /**
     * Stored for initScanner and also pushed to an existing CameraView, which re-initializes its
     * decoder at once.
     */
    public void setDecoder(IDecoder decoder) {
        mDecoder = decoder;
        if (null != mCameraView) {
            mCameraView.setDecoder(mDecoder);
        }
    }

    public void setDecoderConfig(DecoderConfig config) {
        mConfig = config;
        if (null != mCameraView) {
            mCameraView.setDecoderConfig(mConfig);
        }
    }

    private ScanResultCallBack mResultCallBack;

    public void setScanResultCallBack(ScanResultCallBack callBack) {
        mResultCallBack = callBack;
        if (null != mCameraView) {
            mCameraView.setScanResultCallBack(mResultCallBack);
        }
    }

    // 释放相机，移除UI，还原到view被add时的状态
    public void releaseCamera() {
        if (null != mCameraView) {
            mCameraView.releaseCamera();
        }
    }

    // 手动提供一个触发解码状态的接口
    public void activeScanner() {
        if (null != mCameraView) {
            mCameraView.startPreview();
        }
    }

    private void runOnUiThread(Runnable runnable) {
        // Always posts, even when already on the main thread, so the task runs later.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 提供闪光灯控制接口，需要设备和权限支持
     * */
    public void lightingFlash(boolean lighting){
        if (mCameraView != null){
            mCameraView.lightingFlash(lighting);
        }
    }

    public void takePicture(TakePictureCallBack callBack){
        if (mCameraView != null){
            mCameraView.takePicture(callBack);
        }
    }
}
