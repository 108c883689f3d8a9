/*
 * Sets up the network stack for one environment. The builder collects the Application, one app key
 * per environment and a ttid, and the constructor reads the configured environment once and
 * listens on the local broadcast bus for country changes. init runs two stages in order: first the
 * dispatch and session center setup with the app key matching that environment, then the mtop
 * setup. The mtop setup applies region headers and domains, error texts, the call factory, the
 * version, the device id and a token obtained asynchronously. Each stage catches its own
 * exceptions and raises a shared failure flag, and the success broadcast is sent only when neither
 * stage failed.
 */
package com.zalnotra.pickupservice.threepl.core.base.networkv2;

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
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance;
import com.zalnotra.lmsandroid.networkv2.mtop.net.ANetWorkSecurityCallFactory;
import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.pickupservice.threepl.core.base.R;
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopConfigMgt;
import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.MtopSetting;

public class EnvComponentV2 {

    public static final String NETWORK_SDK_INIT_SUCCESS = "network_sdk_init_success";
    private static final String SERVICE_ERROR_MAPPING_PARAMS = "SERVICE_ERROR_MAPPING";
    private static final String NETWORK_ERROR_MAPPING_PARAMS = "NETWORK_ERROR_MAPPING";
    private static final String FLOW_LIMIT_ERROR_MAPPING_PARAMS = "FLOW_LIMIT_ERROR_MAPPING";
    private static final String LOGIN_PREFS = "login_prefs";
    private static final String APP_VERSION = "appVersion";
    private static final String UTDID_PARAMS = "utdid";
    private static final String ENABLE_NEW_DEVICE_ID = "ENABLE_NEW_DEVICE_ID";
    private String dailyAppKey;
    private String preAppKey;
    private String onlineAppKey;
    private String ttid;
    private Context context;
    private boolean mIsInit;
    private boolean mInitFailed;
    private CountryChangeReceiver receiver;
    private SharedPreferences sharedPrefs;
    private EnvModeEnum envModeEnum;

    /**
     * Switches to the application context before using it for preferences and the receiver
     * registration.
     */
    private EnvComponentV2(Application application, String dailyAppKey,
                           String preAppKey, String onlineAppKey, String ttid) {
        // Checked before anything else, since every later step depends on the application.
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        EnvComponentUtils.init(application);
        this.dailyAppKey = dailyAppKey;
        this.preAppKey = preAppKey;
        this.onlineAppKey = onlineAppKey;
        this.ttid = ttid;
        this.context = application.getBaseContext();
        // Read only once, so changing the stored environment later affects only a newly built
        // instance.
        envModeEnum = EnvComponentUtils.getConfigEnvMode();
        Logger.d(EnvComponentUtils.TAG, "MTOP env:" + envModeEnum.name());
        context = context.getApplicationContext();
        sharedPrefs = context.getSharedPreferences(LOGIN_PREFS, 0);
        unregisterReceiver();
        // Country-change broadcasts on this action reach CountryChangeReceiver, which reapplies
        // the region headers and domains.
        IntentFilter filter = new IntentFilter("com.zalnotra.anroid.action.COUNTRY_CHANGED_ACTION");
        receiver = new CountryChangeReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static Builder builder() {
        return new Builder();
    }

    private String getCustomerInformation(String key) {
        // Returns an empty string when the key is absent from login_prefs.
        return sharedPrefs.getString(key, "");
    }

    private void reRegisterSession() {
    }

    /**
     * Does nothing when no receiver is held, and any exception raised while unregistering is
     * ignored.
     */
    public void unregisterReceiver() {
        if (null == receiver) {
            return;
        }
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The two server arrays, three entries each, and the ttid are set before SessionCenter.init.
     * TEST then uses dailyAppKey, PREPARE uses preAppKey, and every other mode uses onlineAppKey.
     */
    private void initAMDC() {
        try {
            String[] amdcServer = new String[]{
                    "amdc.primary.example",
                    "amdc.pre.example",
                    "amdc.daily.example",
            };

            String[][] ipv4Str = new String[][]{
                    new String[]{"203.0.113.10", "203.0.113.11", "203.0.113.12", "203.0.113.13"},
                    new String[]{"203.0.113.20"},
                    new String[]{"10.101.16.16"},
            };

            DispatchConstants.setAmdcServerDomain(amdcServer);
            DispatchConstants.setAmdcServerFixIp(ipv4Str);
            GlobalAppRuntimeInfo.setTtid(ttid);

            if(envModeEnum == EnvModeEnum.TEST) {
                Logger.d(EnvComponentUtils.TAG, "TEST");
                SessionCenter.init(context.getApplicationContext(), dailyAppKey, ENV.TEST);
            }  else if(envModeEnum== EnvModeEnum.PREPARE) {
                Logger.d(EnvComponentUtils.TAG, "PREPARE");
                SessionCenter.init(context.getApplicationContext(), preAppKey, ENV.PREPARE);
            }  else {
                Logger.d(EnvComponentUtils.TAG, "ONLINE");
                SessionCenter.init(context.getApplicationContext(), onlineAppKey, ENV.ONLINE);
            }
            Logger.d(EnvComponentUtils.TAG, "AMDCInit init success");
        } catch (Exception e) {
            Logger.d(EnvComponentUtils.TAG, "AMDCInit init exception:" + e.getMessage());
            // Only raises the flag; init still goes on to the mtop stage, but no success broadcast
            // follows.
            mInitFailed = true;
        }
    }

    /**
     * The failure flag is reset on every call, so a retry can succeed. mIsInit stops the mtop
     * stage from running twice once it has succeeded, while the session stage runs again and the
     * success broadcast is sent again on each successful call.
     */
    public void init() {
        long time1 = System.currentTimeMillis();
        Logger.d(EnvComponentUtils.TAG, "start to AMD init");
        mInitFailed = false;
        initAMDC();
        long costMs = System.currentTimeMillis() - time1;
        Logger.d(EnvComponentUtils.TAG, "AMD init total time:" + costMs);

        time1 = System.currentTimeMillis();
        Logger.d(EnvComponentUtils.TAG, "start to MTop init");
        initMTop();
        costMs = System.currentTimeMillis() - time1;
        Logger.d(EnvComponentUtils.TAG, "MTop init total time:" + costMs);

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
            // The flag is set before the work so that the catch can clear it and let the next init
            // retry.
            if (!mIsInit) {
                mIsInit = true;
                // 0 turns on spdy and SSL, 1 turns on SSL only, and any other value, including one
                // outside 0 to 2, turns both off. Only that last branch asks for the choice to be
                // saved.
                int transmissionType = EnvComponentUtils.getNetworkTransmissionType();
                if (transmissionType == 0) {
                    EnvComponentUtils.setNetworkTransmissionType(true, true, false);
                } else if (transmissionType == 1) {
                    EnvComponentUtils.setNetworkTransmissionType(false, true, false);
                } else {
                    EnvComponentUtils.setNetworkTransmissionType(false, false, true);
                }
                mtopSetting();
                // Runs after mtopSetting has put the headers, domains and call factory on the
                // INNER instance.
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
     * Reads the country and domains from MtopConfigMgt at call time, so each call reflects
     * whatever country is set there. The region and language headers both receive the country
     * code.
     */
    private void updateI18N() {
        MtopConfigMgt mtopConfigMgt = MtopConfigMgt.Companion.getInstance(context);

        Logger.i(EnvComponentUtils.TAG, "mtop-->[" + mtopConfigMgt.getENVMTopDomain() + "][" + mtopConfigMgt.getPreENVMTopDomain() + "]" + "[x-i18n:" + mtopConfigMgt.getENVCountry().getCode() + "]");
        EnvComponentUtils.setMTopParams("x-i18n-regionID", mtopConfigMgt.getENVCountry().getCode());
        EnvComponentUtils.setMTopParams("x-i18n-language", mtopConfigMgt.getENVCountry().getCode());


        MtopSetting.setMtopDomain("INNER",mtopConfigMgt.getENVMTopDomain(),mtopConfigMgt.getPreENVMTopDomain(),"acs.waptest.example");
    }

    private void mtopSetting() {
        updateI18N();
        //map the network exception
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

        // The token header is set later, in the callback, and only when securityCode is 200; any
        // other code leaves the header unset.
        initUmidToken();

    }

    private void initUmidToken() {
        try {
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            IUMIDComponent IUMIDComp = manager.getUMIDComp();
            // UMID environment: 0 for online and pre, 2 for daily
            int env = 0;
            if(envModeEnum == EnvModeEnum.TEST) {
                env = 2;
            }
            // A missing component skips the token without raising the failure flag.
            if (null != IUMIDComp) {
                IUMIDComp.initUMID(env, new IUMIDInitListenerEx() {
                    @Override
                    public void onUMIDInitFinishedEx(String token, int securityCode) {
                        if (securityCode == 200) {
                            MtopSetting.setParam("INNER", "HEADER", "x-umidtoken", token);
                        }
                    }
                });

            }
        } catch (SecException e) {
            Logger.d(EnvComponentUtils.TAG, "UMID init exception:" + e.getMessage());
        }
    }

    /**
     * No setter is required and unset keys stay null. build throws IllegalArgumentException only
     * when context was never given.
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

        public EnvComponentV2 build() {
            return new EnvComponentV2(application, dailyAppKey, preAppKey, onlineAppKey, ttid);
        }
    }

    /**
     * An inner class, so it works on the outer instance's context. It reapplies only the region
     * headers and domains and does not rerun the session or mtop setup.
     */
    final class CountryChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateI18N();
        }
    }
}
