package com.zalnotra.pickupservice.threepl.core.data.database.entity

data class BatchEntity(
    val batchId: String = "",
    val stopId: String = "",
    val extId: String = "",
    val address: String = "",
    val name: String = "",
    val phone: String = "",
    val timeslot: String = "",
    val contactPhoneId: String = "",
    val contactWarehouseId: String = "",
    val geo: String = "",
    val opsHours: String = "",
    val type: String = "",
    val updatedAt: Long,
    val warehousePhone: String = "",
    val runsheetId: String = "",
    val normalizedName: String = "",
    val normalizedAddress: String = "",
    val syncStatus: String = "",
)
