/*
 * Sets up the app's networking in two stages, first the SessionCenter dispatch layer and then the
 * MTOP client, and announces success with a local broadcast. Instances come only from Builder,
 * which gathers the Application, three app keys and a ttid. The constructor reads the environment
 * mode once and registers a country-change receiver, but no SDK setup happens until init() is
 * called. init() picks the app key for that mode and configures MTOP headers, error messages,
 * domains and device identifiers. If either stage throws, it sets mInitFailed and the success
 * broadcast is not sent.
 */
package com.zalnotra.lmsandroid.networkv2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.strategy.dispatch.DispatchConstants;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.umid.IUMIDComponent;
import com.alibaba.wireless.security.open.umid.IUMIDInitListenerEx;
import com.zalnotra.lmsandroid.configs.mtop.MtopConfigMgt;
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance;
import com.zalnotra.lmsandroid.networkv2.mtop.net.ANetWorkSecurityCallFactory;
import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.MtopSetting;

public class EnvComponent {
    /**
     * Action of the local broadcast sent after an init() call in which neither stage threw.
     */
    public static final String NETWORK_SDK_INIT_SUCCESS = "network_sdk_init_success";
    private static final String APP_VERSION = "appVersion";
    private static final String ENABLE_NEW_DEVICE_ID = "ENABLE_NEW_DEVICE_ID";
    private static final String NETWORK_ERROR_MAPPING_PARAMS = "NETWORK_ERROR_MAPPING";
    private static final String FLOW_LIMIT_ERROR_MAPPING_PARAMS = "FLOW_LIMIT_ERROR_MAPPING";
    private static final String SERVICE_ERROR_MAPPING_PARAMS = "SERVICE_ERROR_MAPPING";
    private static final String UTDID_PARAMS = "utdid";
    private static final String LOGIN_PREFS = "login_prefs";
    /**
     * Set when MTOP setup starts and cleared again if it throws, so repeated init() calls
     * configure MTOP once unless an earlier attempt failed.
     */
    private boolean mIsInit;
    /**
     * Cleared at the start of each init() and set by either stage on an exception; it decides
     * whether the success broadcast goes out.
     */
    private boolean mInitFailed;
    private Context context;
    private String dailyAppKey;
    private String preAppKey;
    private String onlineAppKey;
    private String ttid;
    /**
     * Read once in the constructor; the app key, SessionCenter ENV, UMID env and MTopInstance
     * setup all follow this value.
     */
    private EnvModeEnum envModeEnum;
    private CountryChangeReceiver receiver;
    private SharedPreferences sharedPrefs;


    /**
     * Throws IllegalArgumentException for a null application; the app keys and ttid are stored as
     * given, nulls included. Because the receiver is registered here, updateI18N() can run before
     * init() is ever called.
     */
    private EnvComponent(Application ctx, String dailyAppKey, String preAppKey, String onlineAppKey, String ttid) {
        if (ctx == null) {
            throw new IllegalArgumentException("application is null");
        }
        // EnvComponentUtils is initialised with the application before its configured env mode is
        // read below.
        EnvComponentUtils.init(ctx);
        this.dailyAppKey = dailyAppKey;
        this.preAppKey = preAppKey;
        this.onlineAppKey = onlineAppKey;
        this.ttid = ttid;
        this.context = ctx.getBaseContext();
        envModeEnum = EnvComponentUtils.getConfigEnvMode();
        Logger.d(EnvComponentUtils.TAG, "MTOP env:" + envModeEnum.name());
        // Replaces the base context with the application context, which is then used for
        // preferences, broadcasts and all SDK setup.
        this.context = context.getApplicationContext();
        // Opened in private mode and read only by getCustomerInformation().
        sharedPrefs = context.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE);
        unregisterReceiver();
        IntentFilter intentFilter = new IntentFilter("com.zalnotra.anroid.action.COUNTRY_CHANGED_ACTION");
        receiver = new CountryChangeReceiver();
        // Registered through LocalBroadcastManager, so only broadcasts sent through that manager
        // within this process reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the empty string when the key is absent from login_prefs.
     */
    private String getCustomerInformation(String key) {
        return sharedPrefs.getString(key, "");
    }

    /**
     * Returns at once when no receiver exists; any exception from unregistering is swallowed, so a
     * repeat call does not throw.
     */
    public void unregisterReceiver() {
        if (receiver == null) {
            return;
        }
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the dispatch server domains and their fixed IP groups and the ttid, then starts
     * SessionCenter with the app key for the current mode. Any exception is logged and marks
     * mInitFailed, but MTOP setup still runs afterwards.
     */
    private void initAMDC() {
        try {
            // AMDC dispatch server domains
            DispatchConstants.setAmdcServerDomain(new String[]{"amdc-online.example", "amdc-prepare.example", "amdc-daily.example"});
            // Fixed IPs for the dispatch servers, one group per domain
            DispatchConstants.setAmdcServerFixIp(new String[][]{
                    {"203.0.113.76", "203.0.113.77", "203.0.113.78", "203.0.113.79"},
                    {"203.0.113.6"}, {"10.101.16.16"}
            });
            GlobalAppRuntimeInfo.setTtid(ttid);
            // Example: TEST uses dailyAppKey with ENV.TEST and PREPARE uses preAppKey with
            // ENV.PREPARE; ONLINE or any other mode falls through to onlineAppKey with ENV.ONLINE.
            if (envModeEnum == EnvModeEnum.TEST) {
                Logger.d(EnvComponentUtils.TAG, "TEST");
                SessionCenter.init(context.getApplicationContext(), dailyAppKey, ENV.TEST);
            } else if (envModeEnum == EnvModeEnum.PREPARE) {
                Logger.d(EnvComponentUtils.TAG, "PREPARE");
                SessionCenter.init(context.getApplicationContext(), preAppKey, ENV.PREPARE);
            } else {
                Logger.d(EnvComponentUtils.TAG, "ONLINE");
                SessionCenter.init(context.getApplicationContext(), onlineAppKey, ENV.ONLINE);
            }
            Logger.d(EnvComponentUtils.TAG, "AMDCInit init success");
        } catch (Exception e) {
            Logger.d(EnvComponentUtils.TAG, "AMDCInit init exception:" + e.getMessage());
            mInitFailed = true;
        }
    }

    /**
     * Runs the AMDC stage and then the MTOP stage, logging each one's duration in milliseconds.
     * Dispatch setup repeats on every call, while MTOP setup repeats only until it has once
     * succeeded.
     */
    public void init() {
        long amdTime = System.currentTimeMillis();
        Logger.d(EnvComponentUtils.TAG, "start to AMD init");
        mInitFailed = false;
        initAMDC();
        Logger.d(EnvComponentUtils.TAG, "AMD init total time:" + (System.currentTimeMillis() - amdTime));

        long mTopTime = System.currentTimeMillis();
        Logger.d(EnvComponentUtils.TAG, "start to MTop init");
        initMTop();
        Logger.d(EnvComponentUtils.TAG, "MTop init total time:" + (System.currentTimeMillis() - mTopTime));

        // After an earlier success, a later call with a successful dispatch stage re-sends the
        // broadcast, because the MTOP stage is skipped without error.
        if (!mInitFailed) {
            sendNetworkSdkInitBroadcast();
        }
    }

    private void sendNetworkSdkInitBroadcast() {
        Logger.d(EnvComponentUtils.TAG, "send an init success broadcast:" + NETWORK_SDK_INIT_SUCCESS);
        Intent intent = new Intent(NETWORK_SDK_INIT_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void initMTop() {
        try {
            // Set before the work starts; the catch below clears it so a failed attempt is retried
            // on the next init().
            if (!mIsInit) {
                mIsInit = true;
                // Maps the stored type to three flags as given: 0 gives (true, true, false), 1
                // gives (false, true, false), and any other value gives (false, false, true).
                int networksType = EnvComponentUtils.getNetworkTransmissionType();
                if (networksType == 0) {
                    EnvComponentUtils.setNetworkTransmissionType(true, true, false);
                } else if (networksType == 1) {
                    EnvComponentUtils.setNetworkTransmissionType(false, true, false);
                } else {
                    EnvComponentUtils.setNetworkTransmissionType(false, false, true);
                }
                mtopSetting();
                MTopInstance.init(envModeEnum, ttid);
                reRegisterSession();
            }
            Logger.d(EnvComponentUtils.TAG, "MTop init success");
        } catch (Exception e) {
            Logger.d(EnvComponentUtils.TAG, "MTop init exception:" + e.getMessage());
            mIsInit = false;
            mInitFailed = true;
        }
    }

    /**
     * Applies the current country code as the x-i18n-regionID param and sets the online and
     * pre-release domains from MtopConfigMgt on the INNER instance, with a fixed daily domain. It
     * runs during MTOP setup and again on each country-change broadcast, so a region switch
     * updates these values without re-running init().
     */
    private void updateI18N() {
        MtopConfigMgt instance = MtopConfigMgt.Companion.getInstance(context);
        Logger.i(EnvComponentUtils.TAG, "mtop-->[" + instance.getENVMTopDomain() + "][" + instance.getPreENVMTopDomain() + "][x-i18n:" + instance.getENVCountry().getCode() + "]");
        EnvComponentUtils.setMTopParams("x-i18n-regionID", instance.getENVCountry().getCode());
        MtopSetting.setMtopDomain("INNER", instance.getENVMTopDomain(), instance.getPreENVMTopDomain(), "acs-daily.example");
    }

    /**
     * Configures the INNER instance: region and domains, localized texts for the three mapped
     * error kinds, a call factory bound to the context, and the app version both as client version
     * and appVersion header. It also turns the new-device-id property off and adds the utdid
     * param, then requests the UMID token last.
     */
    private void mtopSetting() {
        updateI18N();
        SwitchConfig.errorMappingMsgMap.put(NETWORK_ERROR_MAPPING_PARAMS, context.getString(R.string.system_network_error_description));
        SwitchConfig.errorMappingMsgMap.put(FLOW_LIMIT_ERROR_MAPPING_PARAMS, context.getString(R.string.system_service_busy));
        SwitchConfig.errorMappingMsgMap.put(SERVICE_ERROR_MAPPING_PARAMS, context.getString(R.string.system_service_error));
        MtopSetting.setCallFactoryImpl("INNER", new ANetWorkSecurityCallFactory(context));
        MtopSetting.setAppKeyIndex("INNER", 0, 2);
        MtopSetting.setAppVersion("INNER", AppInfoUtil.getAppVersion(EnvComponentUtils.sApplication));
        MtopSetting.setParam("INNER", "HEADER", APP_VERSION, AppInfoUtil.getAppVersion(EnvComponentUtils.sApplication));
        MtopSetting.setEnableProperty("INNER", ENABLE_NEW_DEVICE_ID, false);
        String utdid = UTDevice.getUtdid(context);
        Logger.d(EnvComponentUtils.TAG, "utdid:" + utdid);
        EnvComponentUtils.setMTopParams(UTDID_PARAMS, utdid);
        initUmidToken();
    }

    /**
     * A missing UMID component skips the request, and a SecException is only logged, without
     * marking init as failed.
     */
    private void initUmidToken() {
        try {
            IUMIDComponent sgUmidComp = SecurityGuardManager.getInstance(context).getUMIDComp();
            // TEST passes 2, while PREPARE and every other mode pass 0.
            int env = 0;
            if (envModeEnum == EnvModeEnum.PREPARE) {
                env = 0;
            } else if (envModeEnum == EnvModeEnum.TEST) {
                env = 2;
            }
            if (sgUmidComp != null) {
                sgUmidComp.initUMID(env, new IUMIDInitListenerEx() {
                    @Override
                    public void onUMIDInitFinishedEx(String token, int resultCode) {
                        // The token arrives through this listener; only result code 200 writes it
                        // to the x-umidtoken header, and any other result leaves the header as it
                        // was.
                        if (resultCode == 200) {
                            MtopSetting.setParam("INNER", "HEADER", "x-umidtoken", token);
                        }
                    }
                });
            }
        } catch (SecException e) {
            Logger.d(EnvComponentUtils.TAG, "UMID init exception:" + e.getMessage());

        }
    }

    private void reRegisterSession() {
    }

    /**
     * Collects the constructor arguments without checking them; the constructor's only explicit
     * check rejects a null application.
     */
    public static class Builder {
        private Application application;
        private String dailyAppKey;
        private String preAppKey;
        private String onlineAppKey;
        private String ttid;

        private Builder() {

        }

        public Builder context(Application application) {
            this.application = application;
            return this;
        }

        public Builder dailyAppKey(String dailyAppKey) {
            this.dailyAppKey = dailyAppKey;
            return this;
        }

        public Builder preAppKey(String preAppKey) {
            this.preAppKey = preAppKey;
            return this;
        }

        public Builder onlineAppKey(String onlineAppKey) {
            this.onlineAppKey = onlineAppKey;
            return this;
        }

        public Builder ttid(String ttid) {
            this.ttid = ttid;
            return this;
        }

        /**
         * Each call builds a new EnvComponent, and each one registers its own country-change
         * receiver.
         */
        public EnvComponent build() {
            return new EnvComponent(application, dailyAppKey, preAppKey, onlineAppKey, ttid);
        }
    }

    /**
     * Non-static so it can call the enclosing instance's updateI18N(); the intent's contents are
     * ignored, and the country is re-read from MtopConfigMgt instead.
     */
    final class CountryChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateI18N();
        }
    }
}
