/*
 * Holds the process-wide Application and settings shared by the network layer. The backend
 * environment mode and transmission type are kept as ints in shared preferences. Domain, header
 * parameters and protocol flags are passed on to the mtop and network libraries. init must run
 * before any method that reads sApplication, directly or through DeviceData.
 */
package com.zalnotra.lmsandroid.networkv2.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anetwork.channel.config.NetworkConfigCenter;

import com.zalnotra.lmsandroid.networkv2.networkmonitor.NetworkMonitorManager;
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopConfigMgt;
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopDomain;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.MtopSetting;

public class EnvComponentUtils {

    public static String TAG = "NetworkSDK";

    public static final String APP_ENV_CONFIG_KEY = "app_env_setting_config";

    /**
     * These are the stored mode values; getConfigEnvMode maps 1, 2 and 3, and reads anything else,
     * ENV_MODE_NONE included, as online.
     */
    public final static int ENV_MODE_ONLINE = 3;
    public final static int ENV_MODE_TEST = 1;
    public final static int ENV_MODE_PREPARE = 2;
    public final static int ENV_MODE_NONE = 0;

    private static final String NETWORK_CERTIFIED = "network_certified";

    public static Application sApplication;

    /**
     * Sets the shared application before starting the network monitor with it.
     */
    public static void init(Application application) {
        sApplication = application;
        NetworkMonitorManager.getInstance().init(sApplication);
    }

    public static boolean isDailyEnv() {
        return getConfigEnvMode() == EnvModeEnum.TEST;
    }

    /**
     * 获取当前的环境
     */
    public static EnvModeEnum getConfigEnvMode() {
        // Falls back to ENV_MODE_ONLINE when no mode has been stored.
        int currentMode = PreferenceManager.getDefaultSharedPreferences(sApplication).getInt(APP_ENV_CONFIG_KEY, ENV_MODE_ONLINE);
        switch (currentMode) {
            case ENV_MODE_ONLINE:
                return EnvModeEnum.ONLINE;
            case ENV_MODE_PREPARE:
                return EnvModeEnum.PREPARE;
            case ENV_MODE_TEST:
                return EnvModeEnum.TEST;
            default:
                return EnvModeEnum.ONLINE;
        }
    }

    /**
     * Stores the raw int without checking it, so a value such as 5 is later read back as ONLINE;
     * it takes effect on the next getConfigEnvMode call.
     */
    public static void updateConfigEnvMode(int mode) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(sApplication);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(APP_ENV_CONFIG_KEY, mode);
        editor.apply();
    }

    /**
     * Only country is used, mapped to an MtopDomain and set on the MtopConfigMgt instance; company
     * is ignored.
     */
    public static void setCompanyAndCountry(String company, String country) {
        MtopDomain mtopDomain = MtopDomain.Companion.valueOfCode(country);
        MtopConfigMgt.Companion.getInstance(sApplication).set(mtopDomain);
    }

    public static String getLazDeviceId() {
        return DeviceData.getDeviceId();
    }

    /**
     * 获取网络传输类型
     */
    public static int getNetworkTransmissionType() {
        SharedPreferences preferences = sApplication.getSharedPreferences("pref_file_network", Context.MODE_PRIVATE);
        // Falls back to 0 when nothing was saved; this only reads the stored int and does not
        // apply it to NetworkConfigCenter.
        return preferences.getInt("key_network_transmission_type", getDefaultNetworkTransmissionType());
    }

    /**
     * 设置网络传输类型
     */
    public static void setNetworkTransmissionType(int networkTransmissionType) {
        SharedPreferences preferences = sApplication.getSharedPreferences("pref_file_network", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key_network_transmission_type", networkTransmissionType);
        editor.apply();
    }

    /**
     * 代码中设置网络传输类型
     * 保存的值：0 = 启用Spdy，1 = 仅启用SSL，2 = 都不启用
     */
    public static void setNetworkTransmissionType(boolean enableSpdyFirst, boolean enableSslBeforeTnetFirst, boolean saveInSharePreferences) {
        // Both flags are applied to NetworkConfigCenter at once, whether or not they are saved.
        NetworkConfigCenter.setSpdyEnabled(enableSpdyFirst);
        NetworkConfigCenter.setSSLEnabled(enableSslBeforeTnetFirst);
        if(saveInSharePreferences) {
            // SPDY takes precedence: (true, true) saves 0, (false, true) saves 1, (false, false)
            // saves 2.
            int type = enableSpdyFirst ? 0 : enableSslBeforeTnetFirst ? 1 : 2;
            setNetworkTransmissionType(type);
        }

    }

    public static void setMTopParams(String key, String value) {
        // Passes the pair to MtopSetting.setParam with "INNER" and "HEADER" as the first two
        // arguments.
        MtopSetting.setParam("INNER", "HEADER", key, value);
    }

    private static int getDefaultNetworkTransmissionType() {
        return 0;
    }
}
