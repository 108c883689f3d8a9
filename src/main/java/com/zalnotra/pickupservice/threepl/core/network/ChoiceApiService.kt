/*
 * Declares the coroutine-facing pickup and warehouse operations. Each one takes plain typed
 * arguments and suspends until it returns the parsed response type. This differs from ChoiceApi,
 * whose methods take a BaseRequest and return an MCall.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ReasonListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SimpleResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse

interface ChoiceApiService {
    suspend fun getRunsheet(): RunsheetListResponse
    /**
     * page and updatedFrom are nullable, so callers may leave them out. runsheetId and batchId are
     * always required.
     */
    suspend fun getListParcels(page: Int?, runsheetId: String, batchId: String, updatedFrom: Long?): ParcelListResponse
    suspend fun finishPickup(batchId: String, runsheetId: String, ossName: String, ossBizType: String, ossObjectKey: String): SimpleResponse
    /**
     * Takes raw lat and lng doubles and a Long time, unlike the warehouse steps below, which take
     * a nullable LocationData.
     */
    suspend fun markArrived(batchId: String, runsheetId: String, time: Long, lat: Double, lng: Double): SimpleResponse
    suspend fun skipPickup(batchId: String, runsheetId: String, ossName: String, ossBizType: String, ossObjectKey: String): SimpleResponse
    suspend fun getWarehouse(runsheetIds: List<String>): WarehouseListResponse
    /**
     * The three warehouse steps share one signature: a runsheet id, an optional LocationData, a
     * Long timestamp and a list of image strings.
     */
    suspend fun arriveWarehouse(runsheetId: String, location: LocationData?, timestamp: Long, images: List<String>): SimpleResponse
    suspend fun startWarehouse(runsheetId: String, location: LocationData?, timestamp: Long, images: List<String>): SimpleResponse
    suspend fun finishWarehouse(runsheetId: String, location: LocationData?, timestamp: Long, images: List<String>): SimpleResponse
    suspend fun getReasons(): ReasonListResponse
}
