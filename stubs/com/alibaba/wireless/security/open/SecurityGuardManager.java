// Stand-in for Security Guard's com.alibaba.wireless.security.open.SecurityGuardManager: the initializer and the
// UMID (device token) component, backed by the local security store.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.umid.IUMIDComponent;
import com.taobao.wireless.security.sdk.SecurityStore;

public class SecurityGuardManager {
    private static final IInitializeComponent INITIALIZER = new IInitializeComponent();
    private static volatile SecurityGuardManager instance;

    private final IUMIDComponent umidComponent;

    private SecurityGuardManager(Context context) {
        umidComponent = new IUMIDComponent(SecurityStore.get(context));
    }

    public static IInitializeComponent getInitializer() {
        return INITIALIZER;
    }

    public static SecurityGuardManager getInstance(Context context) throws SecException {
        if (context == null) {
            throw new SecException("no context", 2);
        }
        if (instance == null) {
            synchronized (SecurityGuardManager.class) {
                if (instance == null) {
                    instance = new SecurityGuardManager(context);
                }
            }
        }
        return instance;
    }

    public IUMIDComponent getUMIDComp() {
        return umidComponent;
    }
}
