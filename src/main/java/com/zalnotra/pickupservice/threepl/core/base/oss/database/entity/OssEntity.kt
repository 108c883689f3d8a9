package com.zalnotra.pickupservice.threepl.core.base.oss.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

// Entity for OSS (Service)
@Entity(tableName = "oss", primaryKeys = ["file_path"])
data class OssEntity(
    @ColumnInfo(name = "file_path") val filePath: String = "",
    @ColumnInfo(name = "oss_object_key") val ossObjectKey: String = "",
    @ColumnInfo(name = "oss_bucket_name") val ossBucketName: String = "",
    @ColumnInfo(name = "oss_end_point") val ossEndpoint: String = "",

    @ColumnInfo(name = "biz_type") val bizType: String = "",

    val note: String = "",
    val time: Long = System.currentTimeMillis(),
    val error: String = ""
)
