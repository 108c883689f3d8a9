/*
 * Reads the details row of one batch, null until one exists; writes go through the inherited
 * BaseDao methods.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity

@Dao
abstract class BatchDetailsDao : BaseDao<BatchDetailsEntity>() {

  @Query("SELECT * FROM batch_details WHERE batchId=:batchId")
  abstract suspend fun get(batchId: String): BatchDetailsEntity?
}
