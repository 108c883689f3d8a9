/*
 * Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): one named client instance with its
 * environment, ttid and the registered session. The calls themselves are sent by MtopBusiness.
 */
package mtopsdk.mtop.intf;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.network.Call;
import mtopsdk.network.impl.ANetworkCallFactory;

public class Mtop {

    private static final Map<String, Mtop> INSTANCES = new HashMap<>();

    private final String instanceId;
    private volatile Context context;
    private volatile String ttid;
    private volatile EnvModeEnum envMode = EnvModeEnum.ONLINE;
    private volatile String sid;
    private volatile String userId;

    private Mtop(String instanceId, Context context, String ttid) {
        this.instanceId = instanceId;
        this.context = context;
        this.ttid = ttid;
    }

    /** The instance of that id; created on the first call, later calls keep its ttid. */
    public static Mtop instance(String instanceId, Context context, String ttid) {
        synchronized (INSTANCES) {
            Mtop mtop = INSTANCES.get(instanceId);
            if (mtop == null) {
                mtop = new Mtop(instanceId, context == null ? null : context.getApplicationContext(), ttid);
                INSTANCES.put(instanceId, mtop);
            } else if (mtop.context == null && context != null) {
                mtop.context = context.getApplicationContext();
            }
            return mtop;
        }
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        if (envMode != null) {
            this.envMode = envMode;
        }
        return this;
    }

    public Mtop registerSessionInfo(String sid, String userId) {
        this.sid = sid;
        this.userId = userId;
        return this;
    }

    public void logout() {
        registerSessionInfo(null, null);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Context getContext() {
        return context;
    }

    public String getTtid() {
        return ttid;
    }

    public EnvModeEnum getEnvMode() {
        return envMode;
    }

    public String getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    /** The domain set for the current environment, or "" when none was set. */
    public String getDomain() {
        String domain = MtopSetting.config(instanceId).domains.get(envMode);
        return domain == null ? "" : domain;
    }

    public String getAppVersion() {
        return MtopSetting.config(instanceId).appVersion;
    }

    public Map<String, String> getHeaderParams() {
        return MtopSetting.config(instanceId).headerParams;
    }

    public Map<String, String> getQueryParams() {
        return MtopSetting.config(instanceId).queryParams;
    }

    public Call.Factory getCallFactory() {
        Call.Factory factory = MtopSetting.config(instanceId).callFactory;
        return factory != null ? factory : new ANetworkCallFactory(context);
    }
}
