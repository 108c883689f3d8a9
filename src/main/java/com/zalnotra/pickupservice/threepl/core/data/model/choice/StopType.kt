/*
 * Kind of a stop.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class StopType(val value: String) {
    SELLER("SELLER"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Case-insensitive match, so "seller" gives SELLER; null or unknown text gives UNKNOWN.
         */
        fun from(type: String?): StopType =
            entries.firstOrNull { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
