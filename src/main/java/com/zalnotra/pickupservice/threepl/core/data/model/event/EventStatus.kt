/*
 * Status of an event.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

enum class EventStatus(val value: String) {
    Waiting("WAITING"),
    Done("DONE"),
    Cancel("CANCEL");

    companion object {
        /**
         * Exact, case-sensitive match on the stored text; "done" or unknown text gives Waiting.
         */
        fun parse(value: String): EventStatus = entries.firstOrNull { it.value == value } ?: Waiting
    }
}
