/*
 * Holds one started HandlerThread, created lazily through Holder and shared by every caller, so
 * posted camera tasks run one at a time in order.
 */
package com.melsatia.android.decoder.widget;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 相机线程的包装
 * 使用单例提供，防止多次存在
 */
public class CameraThread {
    public static final String CAMERA_THREAD = "camera_thread";
    private HandlerThread mThread = new HandlerThread(CAMERA_THREAD);
    private Handler mHandler;

    private CameraThread() {
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public void runOnChildThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Only clears queued tasks; the thread keeps running.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public static class Holder {
        static CameraThread sCameraThread = new CameraThread();
    }
}
