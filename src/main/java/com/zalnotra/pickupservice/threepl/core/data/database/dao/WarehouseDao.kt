package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity

@Dao
abstract class WarehouseDao : BaseDao<WarehouseEntity>() {

  @Query("SELECT * FROM warehouses WHERE accountId=:accountId ORDER BY code ASC")
  abstract suspend fun getByAccount(accountId: String): List<WarehouseEntity>

  @Query("SELECT * FROM warehouses WHERE code=:runsheetId")
  abstract suspend fun get(runsheetId: String): WarehouseEntity?

  @Query("DELETE FROM warehouses WHERE id in (:runsheetIds)")
  abstract suspend fun deleteById(runsheetIds: List<String>)
}
