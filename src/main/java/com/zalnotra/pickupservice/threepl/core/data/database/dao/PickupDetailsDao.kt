package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelPickupStatus
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelWithPickupDetails
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PickupDetailsDao : BaseDao<PickupDetailsEntity>() {

  @Query("SELECT * FROM pickup WHERE trackingNumber=:trackingNumber")
  abstract suspend fun getPickup(trackingNumber: String): PickupDetailsEntity?

  @Query(
    "SELECT parcel.orderId, parcel.trackingNumber, parcel.batchId, " +
      "parcel.expectedParcels as orderedParcels, pickup.parcels as scannedParcels, pickup.reason, pickup.status, (CASE WHEN (pickup is not null) THEN 1 ELSE 0 END) as selected " +
      "FROM parcel LEFT JOIN pickup ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE parcel.orderId=:orderId "
  )
  abstract suspend fun getPickupStatusByOrder(orderId: String): List<ParcelPickupStatus>

  @Query(
    "SELECT pickup.*, parcel.expectedParcels as expected, parcel.phone, parcel.itemCount " +
      "FROM pickup INNER JOIN parcel ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE pickup.batchId=:stopId"
  )
  abstract suspend fun getPickedParcels(stopId: String): List<ParcelWithPickupDetails>

  @Query(
    "SELECT pickup.*, parcel.expectedParcels as expected, parcel.phone, parcel.itemCount " +
      "FROM pickup INNER JOIN parcel ON parcel.trackingNumber = pickup.trackingNumber " +
      "WHERE pickup.batchId=:stopId"
  )
  abstract fun getPickedParcelsFlow(stopId: String): Flow<List<ParcelWithPickupDetails>>
}
