/*
 * Fans an Activity's key and touch events out to OnEventListener callbacks, passing the caller's
 * timestamp through unchanged. Each public method wraps the matching listener call in a
 * ListenerCaller and hands it to the inherited foreach. The parameters are final because the
 * anonymous class captures them.
 */
package com.taobao.monitor.impl.trace;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class ActivityEventDispatcher extends AbsDispatcher<ActivityEventDispatcher.OnEventListener>{

    /**
     * Implementations get the same activity, event and timestamp objects that were passed to the
     * dispatcher's matching method.
     */
    public interface OnEventListener{
        void onKey(Activity activity, KeyEvent event, long currentTimestamp);
        void onTouch(Activity activity, MotionEvent event, long currentTimestamp);
    }

    public void onKey(final Activity activity, final KeyEvent event, final long currentTimestamp){
        foreach(new ListenerCaller<ActivityEventDispatcher.OnEventListener>() {
            @Override
            public void callListener(ActivityEventDispatcher.OnEventListener listener) {
                listener.onKey(activity, event, currentTimestamp);
            }
        });
    }

    public void onTouch(final Activity activity, final MotionEvent event, final long currentTimestamp){
        foreach(new ListenerCaller<ActivityEventDispatcher.OnEventListener>() {
            @Override
            public void callListener(ActivityEventDispatcher.OnEventListener listener) {
                listener.onTouch(activity, event, currentTimestamp);
            }
        });
    }

}
