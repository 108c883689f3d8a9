/*
 * Reads and deletes batch rows, and loads batches as StopWithDetails or StopWithParcels results
 * for one runsheet, a whole account or a full-text search. Account scoping comes from joining
 * batch to runsheet on runsheetId, so a batch whose runsheet row is missing drops out of getAll
 * and search.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithDetails
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithParcels

@Dao
abstract class BatchDao : BaseDao<BatchEntity>() {

  @Query("SELECT * FROM batch WHERE stopId=:stopId ORDER BY name;")
  abstract suspend fun getBatches(stopId: String): List<BatchEntity>

  @Query("SELECT * FROM batch WHERE stopId=:stopId ORDER BY name;")
  abstract suspend fun getBatchesToSync(stopId: String): List<BatchEntity>

  @Query("SELECT * FROM batch WHERE runsheetId=:runsheetId;")
  abstract suspend fun getBatchesByRunsheet(runsheetId: String): List<BatchEntity>

  @Query("DELETE FROM batch WHERE batchId = :batchId;")
  abstract suspend fun deleteById(batchId: String)

  @Query("SELECT * FROM batch WHERE batchId=:batchId")
  abstract suspend fun getBatch(batchId: String): BatchEntity?

  @Transaction
  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.runsheetId=:runsheetId;"
  )
  abstract suspend fun getStopWithDetails(runsheetId: String): List<StopWithDetails>

  @Transaction
  @Query(
    "SELECT batch.* " +
      "FROM batch INNER JOIN runsheet ON batch.runsheetId = runsheet.runsheetId " +
      "WHERE runsheet.accountId=:accountId;"
  )
  abstract suspend fun getAll(accountId: String): List<StopWithDetails>

  @Transaction
  @Query(
    "SELECT * " +
      "FROM batch " +
      "WHERE batch.batchId=:batchId;"
  )
  /**
   * Returns null when no batch has this batchId.
   */
  abstract suspend fun getStopWithAllParcels(batchId: String): StopWithParcels?

  @Transaction
  @Query(
    "SELECT batch.* " +
      "FROM batch INNER JOIN batch_fts ON batch.rowid = batch_fts.docid " +
      "INNER JOIN runsheet ON batch.runsheetId = runsheet.runsheetId " +
      "WHERE runsheet.accountId=:accountId AND batch_fts MATCH :query;"
  )
  /**
   * Matches through the batch_fts table joined on rowid = docid, so query uses FTS MATCH syntax
   * rather than LIKE; a term such as abc* matches by prefix.
   */
  abstract suspend fun search(query: String, accountId: String): List<StopWithDetails>
}
