/*
 * Lists reason rows of one reasonType; with no ORDER BY, rows come in whatever order SQLite
 * returns them.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ReasonEntity

@Dao
abstract class ReasonDao : BaseDao<ReasonEntity>() {

  @Query("SELECT * FROM reasons WHERE reasonType=:type;")
  abstract suspend fun getReasons(type: String): List<ReasonEntity>
}
