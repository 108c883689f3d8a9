package com.zalnotra.pickupservice.threepl.core.data.database.entity

// The stop that owns a parcel, read through the parcel's batch
data class ParcelBatchStop(
    val trackingNumber: String,
    val batchId: String,
    val stopId: String,
    val stopName: String,
)
