package com.zalnotra.pickupservice.threepl.core.data.database.entity

data class BatchEntityFTS(
    val extId: String,
    val normalizedName: String,
    val normalizedAddress: String,
)
