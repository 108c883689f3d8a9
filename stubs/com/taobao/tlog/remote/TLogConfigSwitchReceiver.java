// Stand-in for TLog's remote config switch (a vendor back-end): nothing to register.
package com.taobao.tlog.remote;

import android.content.Context;

public class TLogConfigSwitchReceiver {
    public static void init(Context context) {
    }
}
