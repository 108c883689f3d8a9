/*
 * A portrait-only SurfaceView that owns a Camera and performs open, preview start, stop, release
 * and flash changes as tasks on the shared camera thread, so they run in the order called. Preview
 * frames go through a single NV21-sized callback buffer to a CameraPreviewCallback, which decodes
 * them and may stop preview. Each surface change restarts preview, and ICameraState reports when
 * the camera was opened or released.
 */
package com.melsatia.android.decoder.widget;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsatia.android.decoder.callback.ScanResultCallBack;
import com.melsatia.android.decoder.callback.TakePictureCallBack;
import com.melsatia.android.decoder.compatible.AutoFocusManager;
import com.melsatia.android.decoder.core.DecoderConfig;
import com.melsatia.android.decoder.core.IDecoder;
import com.melsatia.android.decoder.helper.CameraHelper;
import com.melsatia.android.decoder.helper.ScanLogger;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private ICameraState mCameraState;
    private CameraPreviewCallback mPreviewCallback;
    private byte[] buffer;
    private AutoFocusManager mAutoFocusManager;
    /**
     * All views share this thread, so their camera tasks are serialized together.
     */
    private CameraThread mCameraThread = CameraThread.Holder.sCameraThread;

    public interface ICameraState {
        // 相机打开
        void onCameraOpen(Camera camera);

        // 相机关闭
        void onCameraRelease();
    }

    /**
     * Preview starts from surfaceChanged, which follows surface creation.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    // 仅支持竖屏，surface变化时重新开启预览
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ScanLogger.LogI("CameraView-surfaceChanged");
        innerOnSurfaceChanged();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        getHolder().setKeepScreenOn(true);
        initPreviewCallback();
    }

    private void initPreviewCallback() {
        mPreviewCallback = new CameraPreviewCallback(getContext().getApplicationContext());
        mPreviewCallback.setScanListener(new CameraPreviewCallback.IScanListener() {
            @Override
            public void stopPreviewWhenRecoginized() {
                // Called from the frame callback when a result should end scanning; the stop is
                // posted to the camera thread, not done inline.
                stopPreview();
            }
        });
    }

    public void setCameraStateCallback(ICameraState state) {
        mCameraState = state;
    }

    /**
     * onCameraOpen runs on the camera thread and only when a camera was obtained.
     */
    public void openCamera() {
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                mCamera = CameraHelper.openCamera();

                if (mCamera != null && mCameraState != null) {
                    mCameraState.onCameraOpen(mCamera);
                }
            }
        });
    }

    public void startPreview() {
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                realStartPreview();
            }
        });
    }

    /**
     * Needs an open camera; if mCamera is null the exception is caught and only logged.
     */
    private void realStartPreview() {
        try {
            ScanLogger.LogI("CameraView-realStartPreview");
            // Re-registers the surface callback that realStopPreview removes.
            getHolder().addCallback(this);
            mCamera.cancelAutoFocus();
            mCamera.setPreviewDisplay(getHolder());
            mCamera.setDisplayOrientation(90);

            // Allocated once and reused; NV21 uses 12 bits per pixel, so a 1280x720 preview needs
            // 1280 * 720 * 12 / 8 = 1,382,400 bytes.
            if (null == buffer) {
                Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
                int byteNum = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                buffer = new byte[byteNum];
            }

            // The buffer is queued before frames start so the first preview frame has somewhere to
            // go.
            mCamera.addCallbackBuffer(buffer);
            mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);
            mCamera.startPreview();
            autoFocusCheck();
        } catch (Exception e) {
            // 处于相机打开失败等状态，不处理，统一用ICameraState来表示
            ScanLogger.LogI("CameraView-realStartPreview-exception " + e.toString());
        }
    }

    public void stopPreview() {
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                realStopPreview();
            }
        });
    }

    private void realStopPreview() {
        try {
            ScanLogger.LogI("CameraView-realStopPreview");
            // Removing the callback stops later surface changes from restarting preview.
            getHolder().removeCallback(this);
            mCamera.cancelAutoFocus();
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();

            if (mAutoFocusManager != null){
                mAutoFocusManager.stopAutoFocus();
            }
        } catch (Exception e) {
            // 处于相机打开失败等状态，不处理，统一用ICameraState来表示
            ScanLogger.LogI("CameraView-realStopPreview-exception " + e.toString());
        }
    }

    /**
     * Order matters: preview and focus stop before the decoder and camera are released, and the
     * listener is told only after the camera is gone.
     */
    public void releaseCamera() {
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                // 先停掉预览
                realStopPreview();

                if (mAutoFocusManager != null) {
                    mAutoFocusManager.stop();
                    mAutoFocusManager = null;
                }

                if (null != mPreviewCallback) {
                    mPreviewCallback.release();
                }

                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }

                if (mCameraState != null) {
                    mCameraState.onCameraRelease();
                }
            }
        });
    }

    /**
     * Drops queued camera tasks; the shared thread itself keeps running.
     */
    public void destroyCameraThread(){
        if (mCameraThread != null){
            mCameraThread.destroy();
        }
    }

    /**
     * Both steps run in one task so no other camera task can slip between stop and start.
     */
    private void innerOnSurfaceChanged() {
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                realStopPreview();
                realStartPreview();
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the camera thread; once the JPEG data arrives, a
     * preview stop is posted and the callback, which must be non-null, receives the data.
     */
    public void takePicture(final TakePictureCallBack callBack) {
        if (mCamera != null){
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    stopPreview();
                    callBack.onPictureTake(data);
                }
            });
        }
    }

    /**
     * Manual focus cycling is used only when the camera lacks continuous focus; the manager is
     * created once and reused across restarts.
     */
    private void autoFocusCheck(){
        if (!CameraHelper.isSupportContinueFocus(mCamera)){
            if (mAutoFocusManager == null){
                mAutoFocusManager = new AutoFocusManager(mCamera);
            }

            mAutoFocusManager.startAutoFocus();
        }
    }

    public void setDecoder(IDecoder decoder) {
        if (null != mPreviewCallback) {
            mPreviewCallback.setDecoder(decoder);
        }
    }

    public void setDecoderConfig(DecoderConfig config) {
        if (null != mPreviewCallback) {
            mPreviewCallback.setDecoderConfig(config);
        }
    }

    public void setScanResultCallBack(ScanResultCallBack callback){
        if (null != mPreviewCallback){
            mPreviewCallback.setScanResultCallBack(callback);
        }
    }

    /**
     * Stores the preview size with the decoder and config and re-initializes the decoder.
     */
    public void setScannerConfig(Camera.Size size, IDecoder decoder, DecoderConfig config){
        if (null != mPreviewCallback){
            mPreviewCallback.initDecoder(size, decoder, config);
        }
    }

    /**
     * 提供闪光灯控制接口，需要设备和权限支持
     * */
    public void lightingFlash(final boolean lighting){
        // Torch mode keeps the flash lit while true; failures such as unsupported flash are logged
        // and ignored.
        mCameraThread.runOnChildThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCamera != null) {
                        Camera.Parameters params = mCamera.getParameters();
                        params.setFlashMode(lighting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(params);
                    }
                } catch (Exception e) {
                    Log.e("", "lighting Error" + e.toString());
                }
            }
        });
    }
}
