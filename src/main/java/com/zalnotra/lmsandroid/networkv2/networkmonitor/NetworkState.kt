/*
 * Enumerates the three connectivity states WIFI, GPRS and NONE, used as NetworkMonitor filter
 * values.
 */
package com.zalnotra.lmsandroid.networkv2.networkmonitor

enum class  NetworkState {
    WIFI,
    GPRS,
    NONE
}
