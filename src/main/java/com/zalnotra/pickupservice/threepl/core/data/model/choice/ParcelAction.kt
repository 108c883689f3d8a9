/*
 * Parcel action codes, each paired with the string that from() matches.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class ParcelAction(val value: String) {
    READY("READY"),
    CANCELED("CANCEL"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun from(action: String?): ParcelAction {
            // Case-insensitive; a null or unmatched string, "CANCELED" included, gives UNKNOWN.
            return entries.find { it.value.equals(action, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
