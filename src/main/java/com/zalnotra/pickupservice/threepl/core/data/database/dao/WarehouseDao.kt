/*
 * Reads warehouse rows per account, oldest timeInit first, or per runsheet, and deletes them by
 * runsheet id, the same key list RunsheetDao.deleteById takes.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity

@Dao
abstract class WarehouseDao : BaseDao<WarehouseEntity>() {

  @Query("SELECT * FROM warehouse WHERE accountId=:accountId ORDER BY timeInit ASC")
  abstract suspend fun getByAccount(accountId: String): List<WarehouseEntity>

  /**
   * Null when the runsheet has no warehouse row.
   */
  @Query("SELECT * FROM warehouse WHERE runsheetId=:runsheetId")
  abstract suspend fun get(runsheetId: String): WarehouseEntity?

  @Query("DELETE FROM warehouse WHERE runsheetId in (:runsheetIds)")
  abstract suspend fun deleteById(runsheetIds: List<String>)
}
