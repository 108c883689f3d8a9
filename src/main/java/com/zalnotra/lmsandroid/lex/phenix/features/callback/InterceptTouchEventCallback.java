/*
 * Single hook whose boolean result decides whether a MotionEvent is intercepted.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

import android.view.MotionEvent;

public interface InterceptTouchEventCallback {
    boolean onInterceptTouchEvent(MotionEvent event);
}
