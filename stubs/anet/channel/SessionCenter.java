/*
 * Stand-in for the ANet network-channel SDK class of the same name. The real one keeps long-lived spdy sessions to
 * the gateway; here calls go over plain HTTP (mtopsdk.network.impl.ANetworkCallImpl), so it only keeps what it
 * was set up with.
 */
package anet.channel;

import android.content.Context;

import anet.channel.entity.ENV;

public class SessionCenter {

    private static volatile String appKey;
    private static volatile ENV env = ENV.ONLINE;

    public static synchronized void init(Context context, String appKey, ENV env) {
        SessionCenter.appKey = appKey;
        SessionCenter.env = env;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static ENV getEnv() {
        return env;
    }
}
