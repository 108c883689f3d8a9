/*
 * Declares suspend account calls whose results are the payload types themselves, while FleetApi
 * wraps the same types in ModuleResponse inside an MCall. changePassword returns Unit.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.pickupservice.threepl.core.network.response.AppConfigResponse
import com.zalnotra.pickupservice.threepl.core.network.response.LoginResponse
import com.zalnotra.pickupservice.threepl.core.network.response.account.UserResponse

interface FleetApiService {
    suspend fun checkAppConfig(): AppConfigResponse
    suspend fun login(username: String, password: String): LoginResponse
    suspend fun changePassword(oldPassword: String, newPassword: String)
    suspend fun getUserProfile(): UserResponse
}
