package com.zalnotra.pickupservice.threepl.core.data.database.entity

import java.util.UUID

data class EventEntity(
    val id: String = UUID.randomUUID().toString(),

    val type: String = "",
    val payload: String = "",
    val status: String = "",
    val batchId: String = "",

    val retry: Int = 0,
    val time: Long = 0,
    val lastModified: Long = 0,
    val error: String = "",
    val accountId: String = "",
)
