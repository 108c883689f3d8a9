/*
 * Adapts raw Orange update callbacks into typed RemoteConfigUpdateInfo for subclasses. The wrapper
 * that registers with Orange binds itself here, so it can be looked up later for unregistering.
 */
package com.zalnotra.pickupservice.threepl.core.base.orange

import com.taobao.orange.OConfigListener

abstract class RemoteConfigListener {
    private lateinit var bindListener: OConfigListener

    fun bind(listener: Any){
        // Throws ClassCastException for anything that is not an OConfigListener.
        this.bindListener = listener as OConfigListener
    }

    fun onConfigUpdate(namespace: String, params: Map<String, String>) {
        // A missing configVersion becomes "". fromCache counts only when it is exactly "true", so
        // "TRUE" or a missing value gives false.
        val latestVersion:String = params["configVersion"] ?: ""
        val isFromCache: Boolean = "true" == params["fromCache"]
        val updateInfo=RemoteConfigUpdateInfo(isFromCache,latestVersion)
        onConfigUpdate(namespace, updateInfo)
    }
    abstract fun onConfigUpdate(namespace: String, info: RemoteConfigUpdateInfo)

    fun getOrinalListener(): Any {
        // Throws UninitializedPropertyAccessException if bind was never called, that is, if the
        // listener was never registered.
        return bindListener
    }
}
