/*
 * A singleton facade over the Orange remote-config library. init() configures and starts Orange
 * once, and it registers a connectivity receiver. Listener registration wraps each
 * RemoteConfigListener in a WrapperOrangeListener, which binds itself to the listener.
 * Unregistration then retrieves that bound wrapper. Reads return values wrapped in RemoteData.
 */
package com.zalnotra.pickupservice.threepl.core.base.orange

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils

import com.taobao.orange.ConfigCenter
import com.taobao.orange.OConfig
import com.taobao.orange.OConfigListener
import com.taobao.orange.OConstant
import com.taobao.orange.OrangeConfig
import com.taobao.orange.receiver.OrangeReceiver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class RemoteConfigSys {
    @Volatile
    private var isInited = false

    private val wrappers = WeakHashMap<RemoteConfigListener, WeakReference<WrapperOrangeListener>>()

    private fun wrapperFor(listener: RemoteConfigListener): WrapperOrangeListener =
        synchronized(wrappers) {
            wrappers[listener]?.get()
                ?: WrapperOrangeListener(listener).also { wrappers[listener] = WeakReference(it) }
        }

    fun init(context: Context, config: RemoteInitConfig) {
        // Only the first call configures Orange; later calls return immediately, whatever config
        // they pass.
        if (isInited) {
            return
        }
        isInited = true

        val oConfig = OConfig.Builder().setEnv(config.env).setAppKey(config.appKey)
            .setDcHost(config.dcServer)
            .setAckHost(config.ackServer).setProbeHosts(config.probeHosts).setDcVips(config.dcVips)
            .setAckVips(config.ackVips).setAppVersion(config.appVersion)
            .setIndexUpdateMode(OConstant.UPDMODE.O_ALL.ordinal).setTime(0).setReportAck(
                false
            ).build()

        OrangeConfig.getInstance().init(context, oConfig)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The OrangeReceiver is registered for connectivity-change broadcasts on the supplied
        // context.
        context.registerReceiver(OrangeReceiver(), intentFilter)
        ConfigCenter.getInstance().delayLoadConfig()
    }

    fun registerListener(
        namespaces: Array<String>, listener: RemoteConfigListener, isAppend: Boolean
    ) {
        // Each listener gets one wrapper, reused across calls, so unregistering finds the wrapper
        // used for every namespace that listener was registered for.
        OrangeConfig.getInstance()
            .registerListener(namespaces, wrapperFor(listener), isAppend)
    }

    fun registerListener(namespaces: Array<String>, listener: RemoteConfigListener) {
        OrangeConfig.getInstance()
            .registerListener(namespaces, wrapperFor(listener), false)
    }

    fun registerListener(namespaces: String, listener: RemoteConfigListener) {
        // Delegates to the array overload, so isAppend is false.
        registerListener(arrayOf(namespaces), listener)
    }

    fun registerListener(
        namespaces: String,
        listener: RemoteConfigListener,
        isAppend: Boolean
    ) {
        OrangeConfig.getInstance()
            .registerListener(arrayOf(namespaces), wrapperFor(listener), isAppend)
    }

    fun unregisterListener(namespaces: Array<String>, listener: RemoteConfigListener) {
        // Depends on the listener having been registered, because getOrinalListener fails if bind
        // never ran.
        OrangeConfig.getInstance()
            .unregisterListener(namespaces, listener.getOrinalListener() as OConfigListener)
    }

    fun unregisterListener(namespaces: String, listener: RemoteConfigListener) {
        OrangeConfig.getInstance().unregisterListener(
            arrayOf(namespaces),
            listener.getOrinalListener() as OConfigListener
        )
    }

    fun unregisterListener(namespaces: Array<String>) {
        OrangeConfig.getInstance().unregisterListener(namespaces)
    }

    fun unregisterListener(namespaces: String) {
        OrangeConfig.getInstance().unregisterListener(arrayOf<String>(namespaces))
    }

    fun getConfig(namespace: String, key: String, defaultValue: String): RemoteData {
        val rp = RemoteData()
        // Orange returns defaultValue when the key is absent.
        rp.data = OrangeConfig.getInstance().getConfig(namespace, key, defaultValue)
        return rp
    }

    fun getConfigs(namespace: String): Map<String, RemoteData> {
        val orangeMap = OrangeConfig.getInstance().getConfigs(namespace)
        val rMap = HashMap<String, RemoteData>()
        // A null map from Orange yields an empty result. Entries with empty keys are dropped, so
        // {"": "x", "a": "1"} becomes just "a".
        orangeMap?.let {
            for ((key, value) in it) {
                if (!TextUtils.isEmpty(key)) {
                    val rp = RemoteData()
                    rp.data = value
                    rMap[key] = rp
                }
            }
        }
        return rMap
    }

    fun forceUpdate(){
        OrangeConfig.getInstance().forceCheckUpdate()
    }


    /**
     * The holder object is initialized on first access, and JVM class initialization creates
     * exactly one instance.
     */
    private object SINGLE_HOLDER {
        val sINSTANCE = RemoteConfigSys()
    }

    class WrapperOrangeListener(private val realListener: RemoteConfigListener) :
        OConfigListener {
        /**
         * Binding in init ensures the listener can be unregistered as soon as this wrapper exists.
         */
        init {
            realListener.bind(this)
        }

        override fun onConfigUpdate(namespace: String?, params: Map<String, String>?) {
            // A null namespace becomes "" and null params become an empty map, so the listener
            // always gets non-null values.
            realListener.onConfigUpdate(namespace ?: "", params ?: LinkedHashMap<String, String>())
        }
    }

    companion object {
        fun getInstance(): RemoteConfigSys = SINGLE_HOLDER.sINSTANCE
    }
}
