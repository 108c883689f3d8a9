/*
 * Callback receiving a page's stage code, 2 or 3, and its reported value.
 */
package com.zalnotra.pickupservice.threepl.core.base.apm;

public interface PageEventListener {
    //time:页面可交互、可见的时间戳
    void onPageEvent(int type, long time);
}
