// Stand-in for Security Guard's dynamic data store: typed values kept encrypted in the app's private store
// (SecurityStore) across restarts. A missing value reads as null / false / 0.
package com.taobao.wireless.security.sdk.dynamicdatastore;

import com.taobao.wireless.security.sdk.SecurityStore;

public class IDynamicDataStoreComponent {
    private final SecurityStore store;

    public IDynamicDataStoreComponent(SecurityStore store) {
        this.store = store;
    }

    public boolean putString(String key, String value) {
        store.putString("s_" + key, value);
        return true;
    }

    public String getString(String key) {
        return store.getString("s_" + key);
    }

    public void removeString(String key) {
        store.remove("s_" + key);
    }

    public boolean putBoolean(String key, boolean value) {
        store.putString("b_" + key, String.valueOf(value));
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(store.getString("b_" + key));
    }

    public void removeBoolean(String key) {
        store.remove("b_" + key);
    }

    public boolean putLong(String key, long value) {
        store.putString("l_" + key, String.valueOf(value));
        return true;
    }

    public long getLong(String key) {
        String value = store.getString("l_" + key);
        return value == null ? 0L : Long.parseLong(value);
    }

    public void removeLong(String key) {
        store.remove("l_" + key);
    }

    public boolean putInt(String key, int value) {
        store.putString("i_" + key, String.valueOf(value));
        return true;
    }

    public int getInt(String key) {
        String value = store.getString("i_" + key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void removeInt(String key) {
        store.remove("i_" + key);
    }
}
