/*
 * Runtime-retained marker for functions and property accessors; monitorFilter lists the
 * NetworkState values that apply and defaults to all three.
 */
package com.zalnotra.lmsandroid.networkv2.networkmonitor

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor(val monitorFilter: Array<NetworkState> = [NetworkState.GPRS, NetworkState.WIFI, NetworkState.NONE])
