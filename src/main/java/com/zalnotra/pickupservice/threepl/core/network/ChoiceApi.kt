/*
 * Declares the pickup and warehouse backend calls as annotated methods, each named by a shared
 * prefix plus a suffix at version 1.0. Every method takes a BaseRequest body and returns a typed
 * MCall. The companion creates one shared implementation through LazRetrofit.create the first time
 * instance() runs, and reuses it afterwards.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.lmsandroid.networkv2.mtop.annotation.Body
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.POST
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCall
import com.zalnotra.pickupservice.threepl.core.network.request.BaseRequest
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ReasonListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetListResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SimpleResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse

interface ChoiceApi {
    companion object {
        private const val API_PREFIX = "mtop.alibaba.logichoice.firstmile"

        @Volatile
        private var instance: ChoiceApi? = null

        /**
         * Uses double-checked locking. The unlocked check skips the lock once the instance exists.
         * The second check inside the lock stops two threads that both saw null from each creating
         * an implementation.
         */
        fun instance(): ChoiceApi {
            if (instance == null) {
                synchronized(ChoiceApi::class.java) {
                    if (instance == null) {
                        instance = LazRetrofit.create(ChoiceApi::class.java)
                    }
                }
            }
            // instance is a mutable nullable property, so it cannot be smart-cast. checkNotNull
            // gives the non-null type after it has been set above.
            return checkNotNull(instance)
        }
    }

    /**
     * The api string is the prefix joined to the suffix, so changing API_PREFIX renames every call
     * in this interface at once.
     */
    @POST(api = "$API_PREFIX.batch.finish", version = "1.0")
    fun finishPickup(@Body request: BaseRequest): MCall<SimpleResponse>

    @POST(api = "$API_PREFIX.runsheet.listByCourier", version = "1.0")
    fun getRunsheet(@Body request: BaseRequest): MCall<RunsheetListResponse>

    @POST(api = "$API_PREFIX.batch.listParcel", version = "1.0")
    fun getListParcels(@Body request: BaseRequest): MCall<ParcelListResponse>

    @POST(api = "$API_PREFIX.batch.skip", version = "1.0")
    fun skipPickup(@Body request: BaseRequest): MCall<SimpleResponse>

    @POST(api = "$API_PREFIX.reason.list", version = "1.0")
    fun getSkipReasons(@Body request: BaseRequest): MCall<ReasonListResponse>

    @POST(api = "$API_PREFIX.batch.arrived", version = "1.0")
    fun markArrived(@Body request: BaseRequest): MCall<SimpleResponse>

    @POST(api = "$API_PREFIX.runsheet.listDestinations", version = "1.0")
    fun warehouseListDestinations(@Body request: BaseRequest): MCall<WarehouseListResponse>

    @POST(api = "$API_PREFIX.runsheet.arrivedHub", version = "1.0")
    fun warehouseArrivedHub(@Body request: BaseRequest): MCall<SimpleResponse>

    @POST(api = "$API_PREFIX.runsheet.startUnloading", version = "1.0")
    fun warehouseStartUnloading(@Body request: BaseRequest): MCall<SimpleResponse>

    @POST(api = "$API_PREFIX.runsheet.finishUnloading", version = "1.0")
    fun warehouseFinishUnloading(@Body request: BaseRequest): MCall<SimpleResponse>
}
