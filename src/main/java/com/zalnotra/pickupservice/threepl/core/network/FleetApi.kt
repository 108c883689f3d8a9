/*
 * Declares the account calls (app config, login, password reset and profile), named under their
 * own prefix at version 1.0. Like ChoiceApi, it keeps one implementation that instance() creates
 * lazily with LazRetrofit.create behind a volatile field and double-checked locking.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.lmsandroid.networkv2.mtop.annotation.Body
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.POST
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCall
import com.zalnotra.pickupservice.threepl.core.network.request.ChangePasswordRequest
import com.zalnotra.pickupservice.threepl.core.network.request.LoginRequest
import com.zalnotra.pickupservice.threepl.core.network.response.AppConfigResponse
import com.zalnotra.pickupservice.threepl.core.network.response.LoginResponse
import com.zalnotra.pickupservice.threepl.core.network.response.account.ModuleResponse
import com.zalnotra.pickupservice.threepl.core.network.response.account.UserResponse

interface FleetApi {
    companion object {
        private const val API_PREFIX = "mtop.logistics.choice"

        @Volatile
        private var instance: FleetApi? = null

        fun instance(): FleetApi {
            if (instance == null) {
                synchronized(FleetApi::class.java) {
                    if (instance == null) {
                        instance = LazRetrofit.create(FleetApi::class.java)
                    }
                }
            }
            return checkNotNull(instance)
        }
    }

    @POST(api = "$API_PREFIX.app.config", version = "1.0")
    fun appConfig(): MCall<ModuleResponse<AppConfigResponse>>

    @POST(api = "$API_PREFIX.user.login", version = "1.0")
    fun login(@Body request: LoginRequest): MCall<ModuleResponse<LoginResponse>>

    /**
     * The result type is Any, so callers get no typed body and can only rely on whether the call
     * succeeded.
     */
    @POST(api = "$API_PREFIX.user.resetpassword", version = "1.0")
    fun changePassword(@Body request: ChangePasswordRequest): MCall<Any>

    /**
     * Takes no arguments, like appConfig. The user is not named in the call itself.
     */
    @POST(api = "$API_PREFIX.user.profile.get", version = "1.0")
    fun getUserProfile(): MCall<ModuleResponse<UserResponse>>
}
