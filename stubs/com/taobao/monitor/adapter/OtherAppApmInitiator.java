// Stand-in for APM's initiator (com.taobao.monitor.adapter): watches the activities and reports to ApmManager:
// launch completed (cold on the first activity, hot after a return from background) once an activity is resumed,
// page visible on each resume, and foreground/background switches (2 / 1).
package com.taobao.monitor.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.taobao.application.common.ApmManager;

import java.util.Map;

public class OtherAppApmInitiator {
    private static boolean started;

    public void init(Application application, Map<String, String> params) {
        if (started) {
            return;
        }
        started = true;
        final long startTime = SystemClock.uptimeMillis();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedActivities;
            private boolean launched;
            private boolean hotLaunch;

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0 && launched) {
                    hotLaunch = true;
                    ApmManager.notifyEvent(2);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ApmManager.notifyPage(activity.getClass().getName(), 2, SystemClock.uptimeMillis() - startTime);
                if (!launched || hotLaunch) {
                    ApmManager.notifyLaunch(launched ? 1 : 0, 4);
                    launched = true;
                    hotLaunch = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    ApmManager.notifyEvent(1);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
