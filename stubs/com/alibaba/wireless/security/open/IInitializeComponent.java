// Stand-in for Security Guard's initializer (com.alibaba.wireless.security.open): initialize(context) answers 0
// once the local security store (see com.taobao.wireless.security.sdk.SecurityStore) is ready.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.taobao.wireless.security.sdk.SecurityStore;

public class IInitializeComponent {
    public int initialize(Context context) throws SecException {
        try {
            SecurityStore.get(context);
            return 0;
        } catch (RuntimeException e) {
            throw new SecException(e.getMessage(), 1);
        }
    }
}
