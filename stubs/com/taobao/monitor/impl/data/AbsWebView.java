// Stand-in for APM's web view probe: tells whether a view is a web view and its load progress.
package com.taobao.monitor.impl.data;

import android.view.View;

public abstract class AbsWebView {
    public abstract boolean isWebView(View view);

    public abstract int getProgress(View view);
}
