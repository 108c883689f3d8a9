/*
 * Lists reason kinds keyed by a string; from matches that string ignoring case and falls back to
 * SKIP.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

enum class ReasonType(val type: String) {
    SKIP("SKIP"),
    PICKUP("PICKUP"),
    RETURN("RETURN");

    companion object {
        fun from(type: String): ReasonType {
            return entries
                .firstOrNull { it.type.equals(type, true) }
                ?: SKIP
        }
    }
}
