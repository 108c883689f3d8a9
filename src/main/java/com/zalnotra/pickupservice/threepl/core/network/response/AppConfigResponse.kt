/*
 * Holds app configuration read from JSON by fastjson, with each property bound to its JSON key by
 * annotation.
 */
package com.zalnotra.pickupservice.threepl.core.network.response

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class AppConfigResponse : Serializable {
    @JSONField(name = "latestVersion")
    var latestVersion: String = ""

    @JSONField(name = "forcedUpdate")
    var forcedUpdate: Boolean = false

    /**
     * This and the two concurrency settings below are nullable Ints, so they stay null rather than
     * zero when their keys are absent.
     */
    @JSONField(name = "refreshReminderPeriodMinutes")
    var refreshReminderPeriodMinutes: Int? = null

    @JSONField(name = "parcelLoadingConcurrency")
    var parcelLoadingConcurrency: Int? = null

    @JSONField(name = "stopLoadingConcurrency")
    var stopLoadingConcurrency: Int? = null
}
