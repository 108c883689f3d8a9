package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity

@Dao
abstract class RunsheetDao : BaseDao<RunsheetEntity>() {

  @Query(
    "SELECT * FROM runsheet WHERE accountId=:accountId " +
      "ORDER BY CASE WHEN status ='FINISHED' THEN 1 ELSE 0 END, " +
      "CASE WHEN pickupStatus = 'DONE' THEN 1 ELSE 0 END" +
      ", startTime ASC;"
  )
  abstract suspend fun getRunsheets(accountId: String): List<RunsheetEntity>

  @Query("DELETE FROM runsheet WHERE id in (:runsheetIds)")
  abstract suspend fun deleteById(runsheetIds: List<String>)
}
