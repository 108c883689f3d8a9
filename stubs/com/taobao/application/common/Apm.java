// Stand-in for APM's listener types (com.taobao.application.common.Apm).
package com.taobao.application.common;

public interface Apm {
    interface OnAppLaunchListener {
        /** launchType 0 cold / 1 hot; time 4 = launch completed. */
        void onLaunchChanged(int launchType, int time);
    }

    interface OnPageListener {
        /** time 2 = visible, 3 = interactive. */
        void onPageChanged(String pageName, int time, long value);
    }
}
