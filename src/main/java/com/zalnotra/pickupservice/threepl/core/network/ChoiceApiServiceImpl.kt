/*
 * Adapts a ChoiceApi to the ChoiceApiService interface for the courier pickup and warehouse
 * unloading flows. Each method builds a typed request from its arguments and wraps it with
 * BaseRequest.of. It then sends the request through the matching ChoiceApi call, awaits it with
 * executeAsync and unwraps the reply with toData. String ids are parsed to Long where the request
 * type needs it, so a non-numeric id throws NumberFormatException before any call is made. A
 * failed call surfaces as the error object thrown by toData, never as a returned value.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.alibaba.fastjson.JSONObject
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.network.request.BaseRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.ArrivedRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.FinishZipRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.ListByCourierRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.ListParcelRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.SkipZipRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.WarehouseArriveRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.WarehouseFinishUnloadRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.WarehouseGeoRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.WarehouseRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.WarehouseStartUnloadRequest
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ReasonListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SimpleResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse
import com.zalnotra.pickupservice.threepl.core.network.utils.executeAsync
import javax.inject.Inject

/**
 * Holds no state besides the injected api, so calls do not depend on each other's order.
 */
class ChoiceApiServiceImpl @Inject constructor(
    private val api: ChoiceApi,
) : ChoiceApiService {

    /**
     * Sends an empty JSONObject as the payload, since this lookup takes no arguments.
     */
    override suspend fun getReasons(): ReasonListResponse =
        api.getSkipReasons(BaseRequest.of(JSONObject()))
            .executeAsync()
            .toData()

    /**
     * The ListByCourierRequest argument is fixed at 0L, and no parameter lets a caller change it.
     */
    override suspend fun getRunsheet(): RunsheetListResponse =
        api.getRunsheet(BaseRequest.of(ListByCourierRequest(0L)))
            .executeAsync()
            .toData()

    /**
     * Both ids are parsed to Long, and the coordinates are packed into a fresh Geo alongside the
     * caller's time value.
     */
    override suspend fun markArrived(
        batchId: String,
        runsheetId: String,
        time: Long,
        lat: Double,
        lng: Double,
    ): SimpleResponse =
        api.markArrived(
            BaseRequest.of(ArrivedRequest(batchId.toLong(), runsheetId.toLong(), time, Geo().apply {
                latitude = lat
                longitude = lng
            }))
        ).executeAsync().toData()

    /**
     * page and updatedFrom pass through as given, including null, while both ids are parsed to
     * Long.
     */
    override suspend fun getListParcels(
        page: Int?,
        runsheetId: String,
        batchId: String,
        updatedFrom: Long?,
    ): ParcelListResponse =
        api.getListParcels(
            BaseRequest.of(
                ListParcelRequest(page, runsheetId.toLong(), batchId.toLong(), updatedFrom)
            )
        ).executeAsync().toData()

    /**
     * Unlike markArrived, only batchId is parsed here; runsheetId goes into FinishZipRequest as a
     * string together with the three oss fields.
     */
    override suspend fun finishPickup(
        batchId: String,
        runsheetId: String,
        ossName: String,
        ossBizType: String,
        ossObjectKey: String,
    ): SimpleResponse =
        api.finishPickup(
            BaseRequest.of(FinishZipRequest(batchId.toLong(), runsheetId, ossName, ossBizType, ossObjectKey))
        ).executeAsync().toData()

    /**
     * Same shape as finishPickup, but builds a SkipZipRequest and calls skipPickup.
     */
    override suspend fun skipPickup(
        batchId: String,
        runsheetId: String,
        ossName: String,
        ossBizType: String,
        ossObjectKey: String,
    ): SimpleResponse =
        api.skipPickup(
            BaseRequest.of(SkipZipRequest(batchId.toLong(), runsheetId, ossName, ossBizType, ossObjectKey))
        ).executeAsync().toData()

    override suspend fun getWarehouse(runsheetIds: List<String>): WarehouseListResponse =
        api.warehouseListDestinations(
            BaseRequest.of(WarehouseRequest(runsheetIds))
        ).executeAsync().toData()

    /**
     * Only the first image is sent, so an empty list sends null. A null location also sends null
     * geo, and the single runsheetId is wrapped in a one-element list.
     */
    override suspend fun arriveWarehouse(
        runsheetId: String,
        location: LocationData?,
        timestamp: Long,
        images: List<String>,
    ): SimpleResponse =
        api.warehouseArrivedHub(
            BaseRequest.of(
                WarehouseArriveRequest(
                    location?.run { WarehouseGeoRequest(lat, long) },
                    images.firstOrNull(),
                    listOf(runsheetId),
                    timestamp,
                )
            )
        ).executeAsync().toData()

    /**
     * Unlike arriveWarehouse, the whole images list is sent, and three request fields are always
     * null.
     */
    override suspend fun startWarehouse(
        runsheetId: String,
        location: LocationData?,
        timestamp: Long,
        images: List<String>,
    ): SimpleResponse =
        api.warehouseStartUnloading(
            BaseRequest.of(
                WarehouseStartUnloadRequest(
                    location?.run { WarehouseGeoRequest(lat, long) },
                    images,
                    null,
                    null,
                    listOf(runsheetId),
                    null,
                    timestamp,
                )
            )
        ).executeAsync().toData()

    /**
     * Mirrors startWarehouse with one fewer null field, sending all images and the runsheetId as a
     * one-element list.
     */
    override suspend fun finishWarehouse(
        runsheetId: String,
        location: LocationData?,
        timestamp: Long,
        images: List<String>,
    ): SimpleResponse =
        api.warehouseFinishUnloading(
            BaseRequest.of(
                WarehouseFinishUnloadRequest(
                    location?.run { WarehouseGeoRequest(lat, long) },
                    images,
                    null,
                    listOf(runsheetId),
                    null,
                    timestamp,
                )
            )
        ).executeAsync().toData()

    /**
     * Convert BaseResponse<T> to T and throw exception if failed.
     */
    private fun <T : Any> BaseResponse<T>.toData(): T = if (isSuccess) {
        // On success the payload is returned unchanged.
        data
    } else {
        // Falls back to 0 when the error or its stat is missing, and 0 matches neither branch
        // below.
        val statusCode = error?.mtopStat?.statusCode ?: 0
        // A status of 503 sets retCode to "503" and retMsg to "Server Error"; 600 lies outside the
        // range. Otherwise, an UNKNOWN_FAIL_CODE error takes its code and message from the data
        // when that is a JSONObject holding those keys.
        if (statusCode in 500..<600) {
            error.retCode = statusCode.toString()
            error.retMsg = "Server Error"
        } else if (error.retCode == "UNKNOWN_FAIL_CODE") {
            (data as? JSONObject)?.get("code")?.toString()?.let { error.retCode = it }
            (data as? JSONObject)?.get("message")?.toString()?.let { error.retMsg = it }
        }
        // The error object itself is thrown, carrying whatever retCode and retMsg the steps above
        // set.
        throw error
    }

    companion object {
        private const val TAG = "ChoiceApiService"
    }
}
