/*
 * Serves ChoiceApi calls from JSON files bundled as assets instead of the network. The runsheet,
 * parcel and reason calls each return a NoOpMCall whose execute() reads an asset through
 * MockUtils, parses it with Gson into the typed response and attaches the success error from
 * createMTopError. Work happens only when execute() is called, not when the call object is built.
 */
package com.zalnotra.pickupservice.threepl.core.network

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnotra.lex.opsflow.core.network.utils.MockUtils
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCall
import com.zalnotra.pickupservice.threepl.core.network.request.BaseRequest
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ReasonListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SimpleResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse
import javax.inject.Inject

/**
 * appContext is the only state, and it is used only to open the asset files.
 */
class ChoiceMockAPi @Inject constructor(private val appContext:Context) : ChoiceApi{
    override fun finishPickup(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Not yet implemented")
    }

    override fun getRunsheet(request: BaseRequest): MCall<RunsheetListResponse> {
        return object : NoOpMCall<RunsheetListResponse>() {
            override fun execute(): BaseResponse<RunsheetListResponse> {

                val response = BaseResponse<RunsheetListResponse>()
                response.data = Gson().fromJson(MockUtils.getJsonDataFromAsset(appContext,
                    "listByCourier.json"), object: TypeToken<RunsheetListResponse>(){}.type)
                response.error = createMTopError()
                return response
            }
        }
    }

    override fun getListParcels(request: BaseRequest): MCall<ParcelListResponse> {
        return object : NoOpMCall<ParcelListResponse>() {
            override fun execute(): BaseResponse<ParcelListResponse> {
                return try {

                    // The request JSON is parsed once for each field. A batchId that is missing or
                    // not parsed as an Int becomes 0, and a missing or non-Int page becomes 1. A
                    // body that is not a JSON object makes the cast throw, and the catch below
                    // handles it.
                    val batchId = (JSON.parse(request.request) as JSONObject)["batchId"] as? Int ?: 0
                    val pageIndex = (JSON.parse(request.request) as JSONObject)["page"] as? Int ?: 1
                    val response = BaseResponse<ParcelListResponse>()
                    // Page 1 picks a per-batch file: batchId 42 becomes
                    // listParcel_batch_42_page_1.json. Any other page, for example 2, loads the
                    // fixed empty-page file. In that case String.format ignores the unused batchId
                    // argument.
                    val preFlile = if(pageIndex == 1) "listParcel_batch_%s_page_1.json" else "listParcel_batch_next_page_empty_page.json"
                    response.data = Gson().fromJson(
                        MockUtils.getJsonDataFromAsset(
                            appContext,
                            String.format(preFlile, batchId)
                        ), object : TypeToken<ParcelListResponse>() {}.type
                    )
                    response.error = createMTopError()
                    response
                } catch (e: Exception) {
                    val response = BaseResponse<ParcelListResponse>()
                    response.data = null
                    response.error = MTopError(
                        e.message,
                        e.message,
                        e.message
                    )
                    response
                }
            }
        }
    }

    override fun skipPickup(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Not yet implemented")
    }

    override fun getSkipReasons(request: BaseRequest): MCall<ReasonListResponse> {

        // Ignores the request entirely and always returns the contents of listReason.json, with no
        // catch around the read.
        return object : NoOpMCall<ReasonListResponse>() {
            override fun execute(): BaseResponse<ReasonListResponse> {

                val response = BaseResponse<ReasonListResponse>()


                response.data = Gson().fromJson(
                    MockUtils.getJsonDataFromAsset(
                        appContext,
                        "listReason.json"
                    ), object : TypeToken<ReasonListResponse>() {}.type
                )
                response.error = createMTopError()
                return response
            }
        }
    }

    override fun markArrived(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Mock: Not yet implemented")
    }

    override fun warehouseListDestinations(request: BaseRequest): MCall<WarehouseListResponse> {
        TODO("Not yet implemented")
    }

    override fun warehouseArrivedHub(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Not yet implemented")
    }

    override fun warehouseStartUnloading(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Not yet implemented")
    }

    override fun warehouseFinishUnloading(request: BaseRequest): MCall<SimpleResponse> {
        TODO("Not yet implemented")
    }

}
