// Stand-in for APM's app event callback: 1 foreground to background, 2 background to foreground.
package com.taobao.application.common;

public interface IApmEventListener {
    void onEvent(int status);
}
