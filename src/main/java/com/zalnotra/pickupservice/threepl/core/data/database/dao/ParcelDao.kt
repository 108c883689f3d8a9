/*
 * Queries parcel rows by tracking number, order, batch or stop. Stop-level lookups join parcel to
 * batch on batchId because parcels only store their batch. Deletions go by batch, by a list of
 * tracking numbers, or by the canceled action value.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelBatchStop
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelAction

@Dao
abstract class ParcelDao : BaseDao<ParcelEntity>() {
  @Query("DELETE FROM parcel WHERE batchId = :batchId;")
  abstract suspend fun deleteByBatch(batchId: String)

  @Query(
    "SELECT parcel.trackingNumber FROM parcel " +
      "INNER JOIN batch ON parcel.batchId = batch.batchId " +
      "WHERE batch.stopId = :stopId;"
  )
  /**
   * Returns tracking numbers only; getParcelsOfStop returns the full rows for the same join.
   */
  abstract suspend fun getByStopId(stopId: String): List<String>

  @Query("SELECT COUNT(*) FROM parcel WHERE batchId = :batchId;")
  abstract suspend fun count(batchId: String): Int

  /**
   * Null when no parcel has this tracking number.
   */
  @Query("SELECT * FROM parcel WHERE trackingNumber=:trackingNumber")
  abstract suspend fun getByTrackingNumber(trackingNumber: String): ParcelEntity?

  @Query("SELECT * FROM parcel WHERE orderNumber=:orderId")
  abstract suspend fun getByOrderId(orderId: String): List<ParcelEntity>

  @Query("DELETE FROM parcel WHERE trackingNumber IN (:trackingNumbers)")
  abstract suspend fun deleteByTrackingNumbers(trackingNumbers: List<String>)

  @Query(
    "SELECT parcel.* " +
      "FROM parcel " +
      "INNER JOIN batch ON parcel.batchId = batch.batchId " +
      "WHERE batch.stopId=:stopId"
  )
  abstract suspend fun getParcelsOfStop(stopId: String): List<ParcelEntity>

  @Query(
    "SELECT COUNT(DISTINCT parcel.trackingNumber) " +
      "FROM parcel " +
      "WHERE parcel.batchId=:batchId;"
  )
  /**
   * Unlike count, a tracking number repeated within the batch is counted once.
   */
  abstract suspend fun getCountParcelsByBatch(batchId: String): Int

  @Query("SELECT * FROM parcel WHERE parcel.batchId=:batchId")
  abstract suspend fun getParcelsByBatch(batchId: String): List<ParcelEntity>

  @Query(
    "SELECT parcel.trackingNumber " +
      "FROM parcel " +
      "INNER JOIN batch ON parcel.batchId == batch.batchId " +
      "WHERE batch.stopId = :stopId AND (parcel.trackingNumber LIKE '%' || :query || '%');"
  )
  /**
   * Substring match: query 123 matches AB1234X. The query is concatenated into the LIKE pattern,
   * so % and _ inside it act as wildcards.
   */
  abstract suspend fun search(stopId: String, query: String): List<String>

  @Query(
    "SELECT parcel.trackingNumber, parcel.batchId, batch.stopId, batch.name as stopName " +
      "FROM parcel INNER JOIN batch ON parcel.batchId = batch.batchId " +
      "WHERE parcel.trackingNumber=:trackingNumber"
  )
  /**
   * Returns null when the parcel is missing or its batch row is absent, since the inner join drops
   * it; batch.name is aliased to fill stopName.
   */
  abstract suspend fun getLBXBatchStop(trackingNumber: String): ParcelBatchStop?

  @Query("DELETE FROM parcel WHERE action = :action")
  abstract suspend fun removeCanceledParcels(action: String = ParcelAction.CANCELED.value)
}
