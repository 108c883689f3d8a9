package com.zalnotra.pickupservice.threepl.core.base.oss.database.entity

import androidx.room.Entity

// Entity for OSS (Service)
@Entity(tableName = "oss", primaryKeys = ["filePath", "bizType"])
data class OssEntity(
    val filePath: String = "",
    val ossObjectKey: String = "",
    val ossBucketName: String = "",
    val ossEndpoint: String = "",

    val bizType: String = "",

    val note: String = "",
    val time: Long = System.currentTimeMillis(),
    val error: String = ""
)
