/*
 * Callback receiving every status code forwarded from the APM event stream.
 */
package com.zalnotra.pickupservice.threepl.core.base.apm;

public interface OtherApmEventListener {
    //切后台、退后台
    void onEvent(int status);
}
