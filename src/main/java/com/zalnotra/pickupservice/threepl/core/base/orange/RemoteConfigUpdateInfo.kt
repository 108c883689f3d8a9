/*
 * Whether an update came from cache, and its config version.
 */
package com.zalnotra.pickupservice.threepl.core.base.orange

data class RemoteConfigUpdateInfo(val isFromCache:Boolean,val latestVersion:String)
