/*
 * Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): per-instance settings (domains per
 * environment, call factory, app version, extra header/query parameters, switches).
 */
package mtopsdk.mtop.intf;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.network.Call;

public class MtopSetting {

    private static final Map<String, Config> CONFIGS = new ConcurrentHashMap<>();

    static Config config(String instanceId) {
        Config config = CONFIGS.get(instanceId);
        if (config == null) {
            synchronized (CONFIGS) {
                config = CONFIGS.get(instanceId);
                if (config == null) {
                    config = new Config();
                    CONFIGS.put(instanceId, config);
                }
            }
        }
        return config;
    }

    public static void setMtopDomain(String instanceId, String onlineDomain, String preDomain, String dailyDomain) {
        Config config = config(instanceId);
        config.domains.put(EnvModeEnum.ONLINE, onlineDomain);
        config.domains.put(EnvModeEnum.PREPARE, preDomain);
        config.domains.put(EnvModeEnum.TEST, dailyDomain);
        config.domains.put(EnvModeEnum.TEST_SANDBOX, dailyDomain);
    }

    public static void setCallFactoryImpl(String instanceId, Call.Factory factory) {
        config(instanceId).callFactory = factory;
    }

    public static void setAppKeyIndex(String instanceId, int onlineIndex, int dailyIndex) {
        Config config = config(instanceId);
        config.onlineAppKeyIndex = onlineIndex;
        config.dailyAppKeyIndex = dailyIndex;
    }

    public static void setAppVersion(String instanceId, String appVersion) {
        config(instanceId).appVersion = appVersion;
    }

    /** type "HEADER" adds an HTTP header to every call, "QUERY" a URL parameter. */
    public static void setParam(String instanceId, String type, String key, String value) {
        Map<String, String> params = "QUERY".equals(type) ? config(instanceId).queryParams : config(instanceId).headerParams;
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public static void setEnableProperty(String instanceId, String key, boolean enable) {
        config(instanceId).enableProperties.put(key, enable);
    }

    static final class Config {
        final Map<EnvModeEnum, String> domains = new ConcurrentHashMap<>();
        final Map<String, String> headerParams = new ConcurrentHashMap<>();
        final Map<String, String> queryParams = new ConcurrentHashMap<>();
        final Map<String, Boolean> enableProperties = new HashMap<>();
        volatile Call.Factory callFactory;
        volatile String appVersion;
        volatile int onlineAppKeyIndex;
        volatile int dailyAppKeyIndex = 2;
    }
}
