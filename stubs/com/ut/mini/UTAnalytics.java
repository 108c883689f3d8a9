// Stand-in for UT analytics (com.ut.mini.UTAnalytics): keeps the app's settings, the user account and session
// properties, and hands page and custom events to the default tracker, which logs them. No collector is
// contacted.
package com.ut.mini;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();

    private final UTTracker defaultTracker = new UTTracker();
    private final Map<String, String> sessionProperties = new HashMap<>();
    private String appKey;
    private String channel;
    private String userNick;
    private String userId;

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, String channel, String ttid) {
        this.appKey = appKey;
        this.channel = channel;
        defaultTracker.setGlobalProperty("ttid", ttid);
        Log.d(UTTracker.TAG, "UT init appKey=" + appKey + " channel=" + channel + " ttid=" + ttid);
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }

    public void updateUserAccount(String nick, String id) {
        userNick = nick;
        userId = id;
    }

    public void updateSessionProperties(Map<String, String> properties) {
        sessionProperties.clear();
        if (properties != null) {
            sessionProperties.putAll(properties);
        }
    }
}
