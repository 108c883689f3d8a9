/*
 * Groups the integer codes compared against APM callbacks: page stages, launch stages and types,
 * app state events, and device levels.
 */
package com.zalnotra.pickupservice.threepl.core.base.apm;

public interface LazAPMConstants{

    interface Page {
        int INIT_TIME = 0;
        int DRAW_START = 1;
        int VISIBLE = 2;
        int INTERACTIVE = 3;
    }

    interface AppLaunch {
        int LAUNCH_DRAW_START = 0;
        int LAUNCH_VISIBLE = 1;
        int LAUNCH_INTERACTIVE = 2;
        /**
         * Completion is 4, not 3, and LazAPMEventSys acts on launch callbacks only when the stage
         * equals this value.
         */
        int LAUNCH_COMPLETED = 4;
        int HOT_LAUNCH = 1;
        int COLD_LAUNCH = 0;
    }

    interface OtherEvent {
        int NOTIFY_FOREGROUND_2_BACKGROUND = 1;
        int NOTIFY_BACKGROUND_2_FOREGROUND = 2;
        int NOTIFY_FOR_IN_BACKGROUND = 50;
    }

    interface DeviceLevel {
        int DEVICE_LEVEL_INNER_ERROR = -1;
        int DEVICE_LEVEL_2 = 2;
        int DEVICE_LEVEL_1 = 1;
        int DEVICE_LEVEL_0 = 0;
        int DEVICE_LEVEL_CLOSE = -3;
        int DEVICE_LEVEL_NOT_READY = -2;
    }
}
