/*
 * Maps runsheet status strings to constants.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class RunsheetStatus(val value: String) {
    IN_PROGRESS("IN_PROGRESS"),
    CHECK_IN("CHECK_IN"),
    DONE("DONE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matching ignores case, so "done" gives DONE; null or an unmatched string gives UNKNOWN.
         */
        fun from(status: String?): RunsheetStatus =
            values().firstOrNull { it.value.equals(status, ignoreCase = true) }
                ?: UNKNOWN
    }
}
