/*
 * Wraps FleetApi so that each call becomes a suspend function. Each method builds the call, runs
 * it through executeAsync, and hands the result to moduleOrThrow for the value it returns.
 * changePassword has no value to return, so it skips moduleOrThrow, checks isSuccess itself, and
 * throws what generateMtopError builds.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.pickupservice.threepl.core.network.request.ChangePasswordRequest
import com.zalnotra.pickupservice.threepl.core.network.request.LoginRequest
import com.zalnotra.pickupservice.threepl.core.network.response.AppConfigResponse
import com.zalnotra.pickupservice.threepl.core.network.response.LoginResponse
import com.zalnotra.pickupservice.threepl.core.network.response.account.UserResponse
import com.zalnotra.pickupservice.threepl.core.network.utils.executeAsync
import com.zalnotra.pickupservice.threepl.core.network.utils.generateMtopError
import com.zalnotra.pickupservice.threepl.core.network.utils.moduleOrThrow

import javax.inject.Inject

class FleetApiServiceImpl
@Inject
constructor(
    private val fleetApi: FleetApi
) : FleetApiService {

    override suspend fun getUserProfile(): UserResponse {
        return fleetApi.getUserProfile().executeAsync().moduleOrThrow()
    }

    // The credentials go into LoginRequest in the order username, then password.
    override suspend fun login(username: String, password: String): LoginResponse {
        return fleetApi.login(LoginRequest(username, password)).executeAsync().moduleOrThrow()
    }

    override suspend fun checkAppConfig(): AppConfigResponse {
        return fleetApi.appConfig().executeAsync().moduleOrThrow()
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        val response = fleetApi.changePassword(
            ChangePasswordRequest(oldPassword, newPassword)
        ).executeAsync()
        // Nothing from a successful response is used; only a failure reaches the caller, as a
        // thrown error.
        if (!response.isSuccess) {
            throw response.generateMtopError()
        }
    }

}
