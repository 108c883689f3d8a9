/*
 * Maps the environment code stored in the app's default shared preferences onto the MTOP
 * environment enum, and forwards a key/value pair to the MTOP settings. init must run before
 * getConfigEnvMode or isDailyEnv, because both of them read preferences through the context that
 * init stores in sApplication.
 */
package com.zalnotra.lmsandroid.tracker.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.MtopSetting;

public class EnvComponentUtils {

    public static final String APP_ENV_CONFIG_KEY = "app_env_setting_config";

    private static final String NETWORK_CERTIFIED = "network_certified";

    public static final int ENV_MODE_NONE = 0;
    public static final int ENV_MODE_TEST = 1;
    public static final int ENV_MODE_PREPARE = 2;
    public static final int ENV_MODE_ONLINE = 3;

    /**
     * Set only by init, and null until then; every preference lookup below reads through it.
     */
    public static Context sApplication;

    public static String TAG = "xxx";

    public static void init(Context context) {
        sApplication = context;
    }

    /**
     * 是否日常环境
     */
    public static boolean isDailyEnv()
    {
        return getConfigEnvMode() == EnvModeEnum.TEST;
    }

    public static EnvModeEnum getConfigEnvMode() {
        EnvModeEnum configEnv;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(sApplication);
        // A missing entry reads as ENV_MODE_ONLINE, so an install that never stored a choice
        // resolves to ONLINE.
        int configEnvSetting = sharedPreferences.getInt(APP_ENV_CONFIG_KEY, ENV_MODE_ONLINE);

        switch (configEnvSetting) {
            case ENV_MODE_ONLINE:
                configEnv = EnvModeEnum.ONLINE;
                break;
            case ENV_MODE_PREPARE:
                configEnv = EnvModeEnum.PREPARE;
                break;
            case ENV_MODE_TEST:
                configEnv = EnvModeEnum.TEST;
                break;
            // Any other stored code, including ENV_MODE_NONE (0), also falls back to ONLINE.
            default:
                configEnv = EnvModeEnum.ONLINE;
                break;
        }
        return configEnv;
    }

    public static void setMTopParams(String httpKey, String apiKey){
        MtopSetting.setParam("INNER", "HEADER", httpKey, apiKey);
    }


    private static int getDefaultNetworkTransmissionType() {
        return 0;
    }

}
