package com.zalnotra.pickupservice.threepl.core.base.monitor

/** Dimension values of one monitor point (see DpMonitorSys). */
class ReportParams {
    private val map = LinkedHashMap<String, String>()

    fun set(key: String, value: String?) {
        map[key] = value ?: ""
    }

    fun getMap(): Map<String, String> = map
}
