// Stand-in for UT's tracker (com.ut.mini): page appear/disappear, page properties and custom hits, written to
// the log with the global properties.
package com.ut.mini;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class UTTracker {
    static final String TAG = "UTAnalytics";

    private final Map<String, String> globalProperties = new HashMap<>();
    private final Map<Object, String> pages = new WeakHashMap<>();
    private final Map<String, String> nextPageProperties = new HashMap<>();

    public void pageAppear(Object page, String pageName) {
        pages.put(page, pageName);
        Log.d(TAG, "page appear " + pageName + " " + nextPageProperties);
        nextPageProperties.clear();
    }

    public void pageDisAppear(Object page) {
        Log.d(TAG, "page disappear " + pages.remove(page));
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        Log.d(TAG, "page properties " + pages.get(page) + " " + properties);
    }

    public void updateNextPageProperties(Map<String, String> properties) {
        if (properties != null) {
            nextPageProperties.putAll(properties);
        }
    }

    public void skipPage(Object page) {
        pages.remove(page);
    }

    /**
     * Only logs the global properties merged with the hit, while the UT SDK queues hits and
     * uploads them to its collector.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> event = new HashMap<>(globalProperties);
        if (hit != null) {
            event.putAll(hit);
        }
        Log.d(TAG, "send " + event);
    }

    public void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }
}
