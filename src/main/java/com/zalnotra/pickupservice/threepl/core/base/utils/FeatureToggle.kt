/*
 * Feature settings read from remote configuration, returned as strings.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

interface FeatureToggle {

    fun configKey3(): String

    fun getLatestAppVersion(): String
}
