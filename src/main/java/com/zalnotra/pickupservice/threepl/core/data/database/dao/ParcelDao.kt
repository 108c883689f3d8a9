package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelBatchStop
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity

@Dao
abstract class ParcelDao : BaseDao<ParcelEntity>() {
  @Query("DELETE FROM parcel WHERE batchId = :batchId;")
  abstract suspend fun deleteByBatch(batchId: String)

  @Query("SELECT trackingNumber FROM parcel WHERE batchId = :stopId;")
  abstract suspend fun getByStopId(stopId: String): List<String>

  @Query("SELECT COUNT(*) FROM parcel WHERE batchId = :batchId;")
  abstract suspend fun count(batchId: String): Int

  @Query("SELECT * FROM parcel WHERE trackingNumber=:trackingNumber")
  abstract suspend fun getByTrackingNumber(trackingNumber: String): ParcelEntity?

  @Query("SELECT * FROM parcel WHERE orderId=:orderId")
  abstract suspend fun getByOrderId(orderId: String): List<ParcelEntity>

  @Query("DELETE FROM parcel WHERE trackingNumber IN (:trackingNumbers)")
  abstract suspend fun deleteByTrackingNumbers(trackingNumbers: List<String>)

  @Query(
    "SELECT parcel.* " +
      "FROM parcel " +
      "LEFT JOIN pickup ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.batchId=:stopId"
  )
  abstract suspend fun getParcelsOfStop(stopId: String): List<ParcelEntity>

  @Query(
    "SELECT COUNT(DISTINCT parcel.trackingNumber) " +
      "FROM parcel " +
      "LEFT JOIN pickup ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.batchId=:batchId AND parcel.print=1 AND pickup.status IS NULL;"
  )
  abstract suspend fun getCountParcelsByBatch(batchId: String): Int

  @Query(
    "SELECT parcel.* FROM parcel LEFT JOIN pickup " +
      "ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.batchId=:batchId AND parcel.print=0 GROUP BY parcel.trackingNumber"
  )
  abstract suspend fun getParcelsByBatch(batchId: String): List<ParcelEntity>

  @Query(
    "SELECT parcel.trackingNumber " +
      "FROM parcel " +
      "INNER JOIN batch ON parcel.batchId == batch.id " +
      "WHERE batch.stopId = :stopId AND (parcel.trackingNumber LIKE '%' || :query || '%');"
  )
  abstract suspend fun search(stopId: String, query: String): List<String>

  @Query(
    "SELECT parcel.orderId, parcel.trackingNumber, parcel.expectedParcels as orderedParcels, pickup.parcels " +
      "FROM parcel INNER JOIN pickup ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.orderId=:orderNumber"
  )
  abstract suspend fun getPUOBatchStop(orderNumber: String): List<ParcelBatchStop>

  @Query(
    "SELECT parcel.orderId, parcel.trackingNumber, parcel.expectedParcels as orderedParcels, pickup.parcels " +
      "FROM parcel INNER JOIN pickup ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.trackingNumber=:trackingNumber"
  )
  abstract suspend fun getLBXBatchStop(trackingNumber: String): ParcelBatchStop

  @Query("DELETE FROM parcel WHERE isCancelled = 1")
  abstract suspend fun removeCanceledParcels()
}
