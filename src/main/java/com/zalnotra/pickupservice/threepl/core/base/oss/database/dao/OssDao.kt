/*
 * Adds synchronous read queries on the oss table to the inherited write and upsert operations.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity

// DAO for OSS (Service)
@Dao
abstract class OssDao: BaseDao<OssEntity>() {

    @Query("SELECT * FROM oss")
    abstract fun getAll(): List<OssEntity>

    /**
     * Returns null when no row matches; file_path is the primary key, so at most one row can
     * match.
     */
    @Query("SELECT * FROM oss WHERE file_path=:filePath AND biz_type=:bizType")
    abstract fun get(filePath: String, bizType: String): OssEntity?

    @Query("SELECT * FROM oss WHERE oss_object_key=''")
    abstract fun getQueue(): List<OssEntity>
}
