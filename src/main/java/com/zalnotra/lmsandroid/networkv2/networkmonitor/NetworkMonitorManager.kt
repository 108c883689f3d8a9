/*
 * A single lazily made instance follows the default network after init, maps each change to NONE,
 * WIFI or GPRS, and posts to the main thread only when the state differs from the last one.
 * register finds a subscriber's methods by reflection once and keys them by that subscriber;
 * unregister drops them.
 */
package com.zalnotra.lmsandroid.networkv2.networkmonitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

/**
 * Watches the connection and calls, on the main thread, every method of a registered subscriber that is
 * annotated with [NetworkMonitor] (one [NetworkState] parameter) when the state is in its monitorFilter.
 */
class NetworkMonitorManager private constructor() {

    private val subscribers = LinkedHashMap<Any, List<NetworkStateMethod>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var application: Application? = null
    private var currentState = NetworkState.NONE

    fun init(application: Application) {
        // Only the first init does anything, even one that returned early because no
        // ConnectivityManager came back.
        if (this.application != null) return
        this.application = application
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // Seeds currentState so that a first callback for the network already active is dropped by
        // the equality check in post.
        currentState = stateOf(cm, cm.activeNetwork)
        try {
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = post(stateOf(cm, network))
                // Capability updates can fire many times for one network; each maps to a state,
                // and post ignores those equal to the current one.
                override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = post(stateOf(caps))
                override fun onLost(network: Network) = post(NetworkState.NONE)
            })
        } catch (e: SecurityException) {
            // no ACCESS_NETWORK_STATE: subscribers are never told
        }
    }

    fun register(subscriber: Any) {
        // declaredMethods gives only the methods declared on the subscriber's own class, not
        // inherited ones; an annotated method without exactly one NetworkState parameter is
        // skipped.
        val methods = subscriber.javaClass.declaredMethods.mapNotNull { method ->
            val annotation = method.getAnnotation(NetworkMonitor::class.java) ?: return@mapNotNull null
            if (method.parameterTypes.size != 1 || method.parameterTypes[0] != NetworkState::class.java) {
                return@mapNotNull null
            }
            method.isAccessible = true
            NetworkStateMethod().also {
                it.subscriber = subscriber
                it.method = method
                it.netWorkState = annotation.monitorFilter
            }
        }
        // Registering the same object again replaces its method list but keeps its first place in
        // the LinkedHashMap, and that order is the call order.
        synchronized(subscribers) { subscribers[subscriber] = methods }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun getNetworkState(): NetworkState = currentState

    private fun post(state: NetworkState) {
        if (state == currentState) return
        currentState = state
        mainHandler.post {
            // The map is read when the posted block runs, so a subscriber unregistered before then
            // is not called, and one registered meanwhile is.
            val methods = synchronized(subscribers) { subscribers.values.flatten() }
            for (item in methods) {
                if (state in item.netWorkState) {
                    item.method?.invoke(item.subscriber, state)
                }
            }
        }
    }

    private fun stateOf(cm: ConnectivityManager, network: Network?): NetworkState =
        stateOf(network?.let { cm.getNetworkCapabilities(it) })

    private fun stateOf(caps: NetworkCapabilities?): NetworkState = when {
        caps == null -> NetworkState.NONE
        // Any network whose caps lack Wi-Fi transport, such as cellular or ethernet, maps to GPRS.
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
        else -> NetworkState.GPRS
    }

    companion object {
        private val INSTANCE by lazy { NetworkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetworkMonitorManager = INSTANCE
    }
}
