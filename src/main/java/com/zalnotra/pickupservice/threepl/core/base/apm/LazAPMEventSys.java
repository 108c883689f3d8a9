/*
 * Fans APM callbacks out to app listeners through a lazily created singleton that subscribes once
 * to the ApmManager launch, page and event streams. Launch completion goes to every launch
 * listener with a cold-launch flag. Visible and interactive page stages go to the one listener
 * registered for that page name, and every other event status goes to all event listeners. Each
 * listener call is wrapped, so a throwing listener is logged and does not stop delivery to the
 * rest.
 */
package com.zalnotra.pickupservice.threepl.core.base.apm;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.application.common.Apm;
import com.taobao.application.common.ApmManager;
import com.taobao.application.common.IApmEventListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LazAPMEventSys {
    private static final String TAG = "LazAPMEventSys";
    private static final class SINGLE_HOLDER {
        public static final LazAPMEventSys sInstance = new LazAPMEventSys();
    }
    /**
     * Guards init() against repeated subscription; the private constructor runs once through the
     * holder, so this is set once.
     */
    private boolean init = false;
    private LazAPMEventSys() {
        init();
    }

    public static LazAPMEventSys getInstance() {
        return SINGLE_HOLDER.sInstance;
    }

    /**
     * Field initializers run before the constructor body, so these collections exist when init()
     * registers callbacks. Copy-on-write lists let registration during dispatch go ahead without
     * disturbing a running loop, which iterates over a snapshot.
     */
    private CopyOnWriteArrayList<LaunchEventListener> launchListenerList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OtherApmEventListener> otherEventList = new CopyOnWriteArrayList<>();
    /**
     * Holds one listener per page name; registering again for the same page replaces the earlier
     * listener.
     */
    private ConcurrentHashMap<String, PageEventListener> pageListenerMap = new ConcurrentHashMap<>();

    private void init() {
        if (init) {
            return;
        }
        init = true;
        //冷 & 热启动
        ApmManager.addAppLaunchListener(new Apm.OnAppLaunchListener() {
            @Override
            public void onLaunchChanged(int launchType, int time) {
                // Only the completion stage triggers callbacks; launch type 0 maps to cold, and
                // any other type maps to false.
                if (time == LazAPMConstants.AppLaunch.LAUNCH_COMPLETED) {
                    for (LaunchEventListener listener : launchListenerList) {
                        boolean isCold = launchType == LazAPMConstants.AppLaunch.COLD_LAUNCH;
                        try {
                            listener.onFinish(isCold);
                        } catch (Throwable throwable) {
                            Log.e(TAG, "launch finish error:", throwable);
                        }
                    }
                }
            }
        });


        //页面生命周期
        //页面可交互、可见
        ApmManager.addPageListener(new Apm.OnPageListener() {
            @Override
            public void onPageChanged(String pageName, int time, long value) {
                // Stages 2 and 3 are forwarded with the stage code and the raw value; stages 0 and
                // 1 are dropped.
                if (time == LazAPMConstants.Page.VISIBLE || time == LazAPMConstants.Page.INTERACTIVE) {
                    try {
                        PageEventListener listener = pageListenerMap.get(pageName);
                        if (listener != null) {
                            listener.onPageEvent(time, value);
                        }
                    } catch (Throwable throwable) {
                        Log.e(TAG, "on page changed error:", throwable);
                    }
                }
            }
        });

        //页面退后台、切后台
        ApmManager.addApmEventListener(new IApmEventListener() {
            @Override
            public void onEvent(int status) {
                //其他事件
                for (OtherApmEventListener listener : otherEventList) {
                    try {
                        listener.onEvent(status);
                    } catch (Throwable e) {
                        Log.e(TAG, "apm other event error:", e);
                    }
                }
            }
        });
    }

    public void registerLauncherListener(LaunchEventListener listener) {
        // Null is ignored; adding the same listener twice makes it receive each event twice, and
        // remove drops only one copy.
        if (listener != null) {
            launchListenerList.add(listener);
        }
    }

    public void unregisterLauncherListener(LaunchEventListener listener) {
        if (listener != null) {
            launchListenerList.remove(listener);
        }
    }

    public void registerPageListener(String page, PageEventListener listener) {
        try {
            // ConcurrentHashMap rejects a null page or listener with NullPointerException, which
            // is caught and logged here.
            pageListenerMap.put(page, listener);
        } catch (Throwable throwable) {
            Log.e(TAG, "register listener error:", throwable);
        }
    }

    public void unregisterPageListener(String page) {
        try {
            if (!TextUtils.isEmpty(page)) {
                pageListenerMap.remove(page);
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "unregister listener error:", throwable);
        }
    }

    public void registerOtherEventListener(OtherApmEventListener listener) {
        if (listener != null) {
            otherEventList.add(listener);
        }
    }

    public void unregisterOtherEventListener(OtherApmEventListener listener) {
        if (listener != null) {
            otherEventList.remove(listener);
        }
    }
}
