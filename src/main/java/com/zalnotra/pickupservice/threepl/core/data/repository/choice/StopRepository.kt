/*
 * Declares the suspend operations for pickup stops. These include reading a stop to sync and
 * listing remaining, completed and skipped stops. They also cover recording arrival, skip and
 * completion of a batch, and looking up a batch's stored entity and details, which may be null.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

interface StopRepository {
    suspend fun findStopToSync(stopId: String): Stop?
    suspend fun getRemaniningStops(): List<StopDetails>
    suspend fun searchRemaniningStops(text: String): List<StopDetails>
    suspend fun getCompletedStops(): List<StopDetails>
    suspend fun getSkippedStops(): List<StopDetails>
    suspend fun getCompletedData(batchId: String): String
    suspend fun getSkippedData(batchId: String): String
    /**
     * This is the only arrive overload that takes neither a runsheetId nor a location.
     */
    suspend fun arrive(batchId: String, time: Long, offlineId: String)
    suspend fun arrive(batchId: String, runsheetId: String, time: Long, location: LocationData?)
    suspend fun cancelArrive(batchId: String, runsheetId: String, time: Long)
    suspend fun hasArrived(batchId: String) : Boolean

    /**
     * Skip and complete each come in two forms: one takes ossName and ossObjectKey, the other an
     * offlineId in their place, and both carry a parcel count and a filename.
     */
    suspend fun skipStop(batchId: String, runsheetId: String, time: Long, ossName: String, ossObjectKey: String, parcelCount: Int, filename: String)
    suspend fun skipStop(batchId: String, runsheetId: String, time: Long, offlineId: String, parcelCount: Int, filename: String)

    suspend fun complete(batchId: String, runsheetId: String, time: Long, ossName: String, ossObjectKey: String, parcelCount: Int, filename: String)
    /**
     * Here offlineId comes first, ahead of batchId, unlike the other overloads that take one.
     */
    suspend fun complete(offlineId: String, batchId: String, runsheetId: String, time: Long, parcelCount: Int, filename: String)

    suspend fun getBatchDetails(batchId: String): BatchDetailsEntity?

    suspend fun getBatchEntity(batchId: String): BatchEntity?
}
