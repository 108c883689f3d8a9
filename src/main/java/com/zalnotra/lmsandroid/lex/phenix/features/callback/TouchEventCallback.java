/*
 * Before/after hook pairs around touch dispatch and touch handling, each receiving the
 * MotionEvent.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

import android.view.MotionEvent;

public interface TouchEventCallback {
    void beforeDispatchTouchEvent(MotionEvent event);

    void afterDispatchTouchEvent(MotionEvent event);

    void beforeOnTouchEvent(MotionEvent event);

    void afterOnTouchEvent(MotionEvent event);
}
