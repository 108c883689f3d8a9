// Stand-in for Security Guard's com.taobao.wireless.security.sdk.SecurityGuardManager: the dynamic data store
// (encrypted key/value, kept across restarts) and the dynamic data encryption (DDp) component, both on the
// install's key in SecurityStore.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class SecurityGuardManager {
    private static volatile SecurityGuardManager instance;

    private final IDynamicDataStoreComponent dataStore;
    private final IDynamicDataEncryptComponent dataEncrypt;

    private SecurityGuardManager(Context context) {
        SecurityStore store = SecurityStore.get(context);
        dataStore = new IDynamicDataStoreComponent(store);
        dataEncrypt = new IDynamicDataEncryptComponent(store);
    }

    public static SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SecurityGuardManager.class) {
                if (instance == null) {
                    instance = new SecurityGuardManager(context);
                }
            }
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return dataStore;
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return dataEncrypt;
    }
}
