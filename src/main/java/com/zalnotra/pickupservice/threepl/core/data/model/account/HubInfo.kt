/*
 * Immutable record of one hub: fleet, id, name and whether it is primary.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.account

data class HubInfo(
    val fleet: String,
    val isPrimary: Boolean,
    val hubId: String,
    val hubName: String
)
