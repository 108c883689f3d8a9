/*
 * Holds mutable channel and version strings and the TTID built from them, which initChannel
 * recomputes from the version read by AppInfoUtil.
 */
package com.zalnotra.pickupservice.threepl.core.base.common;

import android.app.Application;

import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

public class ConfigEnv {
    public static String CHANNEL = "300000";
    public static String CHANNEL_MIDDLE_NAME = "@ops_flow_";
    public static  String VERSION_NAME = "1.0.0";
    public static String TTID = CHANNEL + CHANNEL_MIDDLE_NAME + VERSION_NAME;

    public static void initChannel(Application application) {
        VERSION_NAME = AppInfoUtil.getAppVersion(application);
        TTID = CHANNEL + CHANNEL_MIDDLE_NAME + VERSION_NAME;
        Logger.d("ConfigEnv", "ttid is:" + TTID);

    }
}
