/*
 * Sync status of a stop.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class StopSyncStatus(val value: String) {
    LATEST("LATEST"),
    NEED_UPDATE("NEED_UPDATE");

    companion object {
        /**
         * Case-insensitive match, so "latest" gives LATEST; null or unknown text falls back to
         * NEED_UPDATE.
         */
        fun from(status: String?): StopSyncStatus =
            entries.firstOrNull { it.value.equals(status, ignoreCase = true) } ?: NEED_UPDATE
    }
}
