// Stand-in for APM's holder of the app's web view probe.
package com.taobao.monitor.impl.data;

public class WebViewProxy {
    private static AbsWebView real;

    public static void setReal(AbsWebView webView) {
        real = webView;
    }

    public static AbsWebView getReal() {
        return real;
    }
}
