/*
 * Keeps a camera without continuous focus in focus: after each autoFocus pass it schedules the
 * next one on the thread that started it (the camera thread). stopAutoFocus pauses this,
 * stop ends it for good.
 */
package com.melsatia.android.decoder.compatible;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.melsatia.android.decoder.helper.ScanLogger;

public class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Camera mCamera;
    private Handler mHandler;
    /**
     * mFocusing turns on in startAutoFocus and off in stopAutoFocus. mStopped only ever turns on,
     * in stop, so once stopped, startAutoFocus returns at once.
     */
    private boolean mFocusing;
    private boolean mStopped;

    private final Runnable mFocusTask = new Runnable() {
        @Override
        public void run() {
            focus();
        }
    };

    public AutoFocusManager(Camera camera) {
        mCamera = camera;
    }

    public synchronized void startAutoFocus() {
        if (mStopped) {
            return;
        }
        Looper looper = Looper.myLooper();
        // Runs on the calling thread's looper, or on the main looper when that thread has none;
        // every delayed focus pass runs there.
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        mFocusing = true;
        focus();
    }

    public synchronized void stopAutoFocus() {
        mFocusing = false;
        if (mHandler != null) {
            // Removes a pending pass so none starts after the stop; a callback already on its way
            // finds mFocusing false and posts nothing.
            mHandler.removeCallbacks(mFocusTask);
        }
        try {
            mCamera.cancelAutoFocus();
        } catch (RuntimeException e) {
            ScanLogger.LogI("AutoFocusManager-cancelAutoFocus-exception " + e.toString());
        }
    }

    public synchronized void stop() {
        stopAutoFocus();
        mStopped = true;
    }

    private synchronized void focus() {
        if (!mFocusing || mStopped) {
            return;
        }
        try {
            mCamera.autoFocus(this);
        } catch (RuntimeException e) {
            ScanLogger.LogI("AutoFocusManager-autoFocus-exception " + e.toString());
            // A failed autoFocus call is retried after the same 2000 ms interval instead of ending
            // the loop.
            mHandler.postDelayed(mFocusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        // Success and failure both schedule the next pass, because success is never checked.
        if (mFocusing && !mStopped && mHandler != null) {
            mHandler.postDelayed(mFocusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }
}
