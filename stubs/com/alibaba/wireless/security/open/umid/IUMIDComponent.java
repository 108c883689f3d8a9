// Stand-in for Security Guard's UMID component: a device token made once per install and kept in the local
// security store; initUMID hands it to the listener with code 200.
package com.alibaba.wireless.security.open.umid;

import com.alibaba.wireless.security.open.SecException;
import com.taobao.wireless.security.sdk.SecurityStore;

import java.util.UUID;

public class IUMIDComponent {
    private static final String KEY_UMID = "__umid_token__";
    private final SecurityStore store;

    public IUMIDComponent(SecurityStore store) {
        this.store = store;
    }

    public void initUMID(int env, IUMIDInitListenerEx listener) {
        String token = getSecurityToken(env);
        if (listener != null) {
            listener.onUMIDInitFinishedEx(token, 200);
        }
    }

    public synchronized String getSecurityToken(int env) {
        String token = store.getString(KEY_UMID);
        if (token == null || token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.putString(KEY_UMID, token);
        }
        return token;
    }
}
