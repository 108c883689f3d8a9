// Stand-in for APM's com.taobao.application.common.ApmManager: holds the listeners; the activity callbacks that
// com.taobao.monitor.adapter.OtherAppApmInitiator registers feed them launch, page and foreground events.
package com.taobao.application.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApmManager {
    private static final List<Apm.OnAppLaunchListener> launchListeners = new CopyOnWriteArrayList<>();
    private static final List<Apm.OnPageListener> pageListeners = new CopyOnWriteArrayList<>();
    private static final List<IApmEventListener> eventListeners = new CopyOnWriteArrayList<>();

    public static void addAppLaunchListener(Apm.OnAppLaunchListener listener) {
        launchListeners.add(listener);
    }

    public static void addPageListener(Apm.OnPageListener listener) {
        pageListeners.add(listener);
    }

    public static void addApmEventListener(IApmEventListener listener) {
        eventListeners.add(listener);
    }

    public static void notifyLaunch(int launchType, int time) {
        for (Apm.OnAppLaunchListener l : launchListeners) l.onLaunchChanged(launchType, time);
    }

    public static void notifyPage(String pageName, int time, long value) {
        for (Apm.OnPageListener l : pageListeners) l.onPageChanged(pageName, time, value);
    }

    public static void notifyEvent(int status) {
        for (IApmEventListener l : eventListeners) l.onEvent(status);
    }
}
