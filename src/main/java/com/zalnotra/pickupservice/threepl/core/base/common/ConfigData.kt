/*
 * Mutable app config with defaults taken from shared constants. AppConfigMgr writes it to JSON and
 * reads it back.
 */
package com.zalnotra.pickupservice.threepl.core.base.common

import com.zalnotra.pickupservice.threepl.core.base.DEFAULT_CONCURRENCY
import com.zalnotra.pickupservice.threepl.core.base.DEFAULT_REFRESH_PERIOD_IN_MINUTES

class ConfigData {
    var versionName: String = ""
    var forcedUpdate: Boolean = false
    var stopLoadingConcurrency: Int = DEFAULT_CONCURRENCY
    var parcelLoadingConcurrency: Int = DEFAULT_CONCURRENCY
    var refreshReminderPeriodMinutes: Int = DEFAULT_REFRESH_PERIOD_IN_MINUTES
}
