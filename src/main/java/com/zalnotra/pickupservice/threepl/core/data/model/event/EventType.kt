/*
 * Kind of an event.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

enum class EventType(val value: String) {
    Pickup("PICKUP"),
    Arrive("ARRIVE"),
    Skip("SKIP"),
    Warehouse("WAREHOUSE"),
    Unknown("UNKNOWN");

    companion object {
        /**
         * Exact, case-sensitive match, so "pickup" or any unknown text gives Unknown.
         */
        fun parse(value: String): EventType = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
