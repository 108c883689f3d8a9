/*
 * Mutable holder that pairs a subscriber object with a reflected Method and the states it accepts,
 * all three by default.
 */
package com.zalnotra.lmsandroid.networkv2.networkmonitor

import java.lang.reflect.Method

class NetworkStateMethod {
    var subscriber: Any? = null
    var method: Method? = null
    var netWorkState:Array<NetworkState> = arrayOf(NetworkState.GPRS, NetworkState.WIFI, NetworkState.NONE)
}
