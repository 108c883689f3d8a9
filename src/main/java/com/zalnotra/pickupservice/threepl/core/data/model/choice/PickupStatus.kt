/*
 * Pickup states, each paired with the string that fromStatus() matches.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class PickupStatus(val value: String) {
    PICKED("PICKED"),
    UNPICKED("UNPICKED"),
    SKIPPED("SKIPPED");

    companion object {
        fun fromStatus(status: String): PickupStatus {
            // Case-insensitive, so "picked" gives PICKED, while an unmatched string such as "DONE"
            // falls back to UNPICKED.
            return PickupStatus.entries.find { it.value.equals(status, ignoreCase = true) } ?: UNPICKED
        }
    }
}
