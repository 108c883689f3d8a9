package com.zalnotra.pickupservice.threepl.core.base.oss.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity

// DAO for OSS (Service)
@Dao
abstract class OssDao: BaseDao<OssEntity>() {

    @Query("SELECT * FROM oss")
    abstract fun getAll(): List<OssEntity>

    @Query("SELECT * FROM oss WHERE filePath = :filePath AND bizType = :bizType LIMIT 1")
    abstract fun get(filePath: String, bizType: String): OssEntity?

    @Query("SELECT * FROM oss")
    abstract fun getQueue(): List<OssEntity>
}
