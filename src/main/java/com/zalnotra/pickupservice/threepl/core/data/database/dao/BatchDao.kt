package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithDetails
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithParcels

@Dao
abstract class BatchDao : BaseDao<BatchEntity>() {

  @Query("SELECT * FROM batch WHERE stopId=:stopId ORDER BY customerName;")
  abstract suspend fun getBatches(stopId: String): List<BatchEntity>

  @Query("SELECT * FROM batch WHERE stopId=:stopId AND sync==1 ORDER BY customerName;")
  abstract suspend fun getBatchesToSync(stopId: String): List<BatchEntity>

  @Query("SELECT * FROM batch WHERE runsheetId=:runsheetId;")
  abstract suspend fun getBatchesByRunsheet(runsheetId: String): List<BatchEntity>

  @Query("DELETE FROM batch WHERE id = :batchId;")
  abstract suspend fun deleteById(batchId: String)

  @Query("SELECT * FROM batch WHERE id=:batchId")
  abstract suspend fun getBatch(batchId: String): BatchEntity

  @Transaction
  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.runsheetId=:runsheetId;"
  )
  abstract suspend fun getStopWithDetails(runsheetId: String): List<StopWithDetails>

  @Transaction
  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.accountId=:accountId AND batch.completedTime>-1;"
  )
  abstract suspend fun getAll(accountId: String): List<StopWithDetails>

  @Transaction
  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.id=:batchId;"
  )
  abstract suspend fun getStopWithAllParcels(batchId: String): StopWithParcels?

  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.accountId=:accountId AND (batch.customerName LIKE '%' || :query || '%' OR batch.address LIKE '%' || :query|| '%');"
  )
  abstract suspend fun search(query: String, accountId: String): List<StopWithDetails>
}
