/*
 * Lists an account's runsheets and deletes runsheets by a list of ids.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetStatus

@Dao
abstract class RunsheetDao : BaseDao<RunsheetEntity>() {

  /**
   * The CASE puts DONE runsheets after all others, then orders each group by updatedAt; done A at
   * 1, open B at 5 and open C at 2 give C, B, A.
   */
  @Query(
    "SELECT * FROM runsheet WHERE accountId=:accountId " +
      "ORDER BY CASE WHEN status = :doneStatus THEN 1 ELSE 0 END" +
      ", updatedAt ASC;"
  )
  abstract suspend fun getRunsheets(
    accountId: String,
    doneStatus: String = RunsheetStatus.DONE.value
  ): List<RunsheetEntity>

  @Query("DELETE FROM runsheet WHERE runsheetId in (:runsheetIds)")
  abstract suspend fun deleteById(runsheetIds: List<String>)
}
