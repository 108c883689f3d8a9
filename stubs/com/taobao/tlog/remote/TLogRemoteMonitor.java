// Stand-in for TLog's remote monitor (a vendor back-end): nothing to watch.
package com.taobao.tlog.remote;

import android.content.Context;

public class TLogRemoteMonitor {
    public void init(Context context) {
    }
}
