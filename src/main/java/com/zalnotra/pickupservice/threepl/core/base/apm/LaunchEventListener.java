/*
 * Callback receiving launch completion, with true meaning a cold launch.
 */
package com.zalnotra.pickupservice.threepl.core.base.apm;

public interface LaunchEventListener {
    //是否是冷启动
    void onFinish(boolean isColdLaunch);
}
