/*
 * Static helpers for the network layer. init stores the Application and starts network monitoring,
 * and every method that reads preferences or the country config uses that stored Application, so
 * init must run first. The server environment is kept as an int in the default shared preferences
 * and mapped back to an mtop EnvModeEnum. The transport choice (spdy, https or http) is kept as an
 * int in a separate preference file and can also be pushed into the network config center. Country
 * and header values are written into the mtop settings.
 */
package com.zalnotra.pickupservice.threepl.core.base.networkv2;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anetwork.channel.config.NetworkConfigCenter;

import com.zalnotra.lmsandroid.networkv2.networkmonitor.NetworkMonitorManager;
import com.zalnotra.lmsandroid.networkv2.utils.DeviceData;
import com.zalnotra.lmsandroid.tools.LexLog;
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopConfigMgt;
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopDomain;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.MtopSetting;

public class EnvComponentUtilsV2 {
    public static Application sApplication;
    public static String TAG = "NetworkSDK";
    public static final int ENV_MODE_NONE = 0;
    public static final int ENV_MODE_TEST = 1;
    public static final int ENV_MODE_PREPARE = 2;
    public static final int ENV_MODE_ONLINE = 3;
    public static final String APP_ENV_CONFIG_KEY = "app_env_setting_config";

    private static final String NETWORK_CERTIFIED = "network_certified";

    public static void init(Application application) {
        sApplication = application;
        NetworkMonitorManager.getInstance().init(sApplication);
    }

    public static boolean isDailyEnv() {
        return getConfigEnvMode() == EnvModeEnum.TEST ? true : false;
    }

    public static boolean isStagingEnv() {
        return getConfigEnvMode() == EnvModeEnum.PREPARE ? true : false;
    }

    public static EnvModeEnum getConfigEnvMode() {
        // 读取本地配置的环境，默认为线上环境
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(sApplication);
        // A missing key returns ENV_MODE_ONLINE. ENV_MODE_NONE and any unknown index also fall to
        // ONLINE through the default branch, so a stored 0 or 7 both yield ONLINE.
        int envModeIndex = sharedPrefs.getInt(APP_ENV_CONFIG_KEY, ENV_MODE_ONLINE);
        EnvModeEnum envModeEnum;
        switch (envModeIndex) {
            case EnvComponentUtilsV2.ENV_MODE_TEST:
                envModeEnum = EnvModeEnum.TEST;
                break;
            case EnvComponentUtilsV2.ENV_MODE_PREPARE:
                envModeEnum = EnvModeEnum.PREPARE;
                break;
            case EnvComponentUtilsV2.ENV_MODE_ONLINE:
                envModeEnum = EnvModeEnum.ONLINE;
                break;
            default:
                envModeEnum = EnvModeEnum.ONLINE;
                break;
        }

        return envModeEnum;
    }

    public static void updateConfigEnvMode(int envModeIndex) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(sApplication);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Any int is stored without a range check, and getConfigEnvMode later reads values outside
        // 1 to 3 as ONLINE. apply writes to disk in the background, but later reads through the
        // same preferences see the value at once.
        editor.putInt(APP_ENV_CONFIG_KEY, envModeIndex);
        editor.apply();
    }

    public static void setCountry(String country) {
        MtopDomain code;
        try {
            // valueOf needs the exact constant name of MtopDomain. An unknown name throws
            // IllegalArgumentException, which is turned into null and logged below, leaving the
            // current country unchanged.
            code = MtopDomain.valueOf(country);
        } catch (IllegalArgumentException e) {
            code = null;
        }
        if (code == null) {
            LexLog.e(TAG, "the code:" + country + " has not found the country. set country failure!");
            return;
        }
        MtopConfigMgt.Companion.getInstance(sApplication).set(code);
    }

    public static String getLazDeviceId() {
        return DeviceData.getDeviceId();
    }

    /**
     * 获取传输方式
     *
     * @return 传输方式：0 spdy，1 https，2 http
     */
    public static int getNetworkTransmissionType() {
        SharedPreferences preferences = sApplication.getSharedPreferences("pref_file_network", 0);
        // Falls back to 0 (spdy) when nothing has been saved.
        return preferences.getInt("key_network_transmission_type", getDefaultNetworkTransmissionType());
    }

    /**
     * 设置传输方式
     *
     * @param type 传输方式：0 spdy，1 https，2 http
     */
    public static void setNetworkTransmissionType(int type) {
        SharedPreferences preferences = sApplication.getSharedPreferences("pref_file_network", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key_network_transmission_type", type);
        editor.apply();
    }

    /**
     * 切换传输方式
     *
     * @param isOpenSpdy 打开or关闭spdy
     * @param isOpenSSL  true https ,false http
     * @param savedFile 是否存储配置信息
     */
    public static void setNetworkTransmissionType(boolean isOpenSpdy, boolean isOpenSSL, boolean savedFile) {
        NetworkConfigCenter.setSpdyEnabled(isOpenSpdy);
        NetworkConfigCenter.setSSLEnabled(isOpenSSL);
        if (savedFile) {
            // Spdy takes precedence. With spdy on, 0 is stored whatever isOpenSSL is; otherwise
            // SSL picks 1 (https) or 2 (http). For example, (false, true, true) stores 1.
            setNetworkTransmissionType(isOpenSpdy ? 0 : (isOpenSSL ? 1 : 2));
        }
    }

    //设置字段到header
    public static void setMTopParams(String key, String value) {
        MtopSetting.setParam("INNER", "HEADER", key, value);
    }

    private static int getDefaultNetworkTransmissionType() {
        return 0;
    }
}
