/*
 * Reads pickup detail rows and lists the parcels of a stop whose pickup has a given status, PICKED
 * by default, as ParcelWithPickupDetails. The parcel query joins through pickup_details for the
 * status and through batch for the stop, so a parcel without a pickup_details row is never
 * returned.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelWithPickupDetails
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupStatus
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PickupDetailsDao : BaseDao<PickupDetailsEntity>() {

  @Query("SELECT * FROM pickup_details WHERE trackingNumber=:trackingNumber")
  abstract suspend fun getPickup(trackingNumber: String): PickupDetailsEntity?

  // Parcels of a stop (all its batches) whose pickup is PICKED
  @Transaction
  @Query(
    "SELECT parcel.* " +
      "FROM parcel INNER JOIN pickup_details ON parcel.trackingNumber = pickup_details.trackingNumber " +
      "INNER JOIN batch ON parcel.batchId = batch.batchId " +
      "WHERE batch.stopId=:stopId AND pickup_details.status=:status"
  )
  abstract suspend fun getPickedParcels(
    stopId: String,
    status: String = PickupStatus.PICKED.value
  ): List<ParcelWithPickupDetails>

  @Transaction
  @Query(
    "SELECT parcel.* " +
      "FROM parcel INNER JOIN pickup_details ON parcel.trackingNumber = pickup_details.trackingNumber " +
      "INNER JOIN batch ON parcel.batchId = batch.batchId " +
      "WHERE batch.stopId=:stopId AND pickup_details.status=:status"
  )
  /**
   * Same query as getPickedParcels as a Flow; Room re-runs it and emits again when the parcel,
   * pickup_details or batch tables change.
   */
  abstract fun getPickedParcelsFlow(
    stopId: String,
    status: String = PickupStatus.PICKED.value
  ): Flow<List<ParcelWithPickupDetails>>
}
