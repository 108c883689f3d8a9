/*
 * Reads both values from the logistics_service_feature_configs namespace of RemoteConfigSys and
 * converts the results with toString.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigSys

import javax.inject.Inject

class FeatureToggleImpl @Inject constructor(
    private val remoteConfigInstance: RemoteConfigSys,
    private val i18NMgrInstance: I18NMgr
) : FeatureToggle {

    /**
     * "--" is passed to getConfig as the default value for key3.
     */
    override fun configKey3(): String {
        return remoteConfigInstance.getConfig("logistics_service_feature_configs", "key3", "--").toString()
    }

    /**
     * "0.0.0" is passed to getConfig as the default value for latest_app_version.
     */
    override fun getLatestAppVersion(): String {
        return remoteConfigInstance.getConfig("logistics_service_feature_configs", "latest_app_version", "0.0.0").toString()
    }
}
