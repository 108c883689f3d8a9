// Stand-in for Security Guard's dynamic data encryption: dynamicEncryptDDp/dynamicDecryptDDp are AES/GCM with
// the install's key (SecurityStore), so a value encrypted in one run decrypts in the next.
package com.taobao.wireless.security.sdk.dynamicdataencrypt;

import com.taobao.wireless.security.sdk.SecurityStore;

public class IDynamicDataEncryptComponent {
    private final SecurityStore store;

    public IDynamicDataEncryptComponent(SecurityStore store) {
        this.store = store;
    }

    public String dynamicEncryptDDp(String plain) {
        return store.encrypt(plain);
    }

    public String dynamicDecryptDDp(String encrypted) {
        return store.decrypt(encrypted);
    }
}
