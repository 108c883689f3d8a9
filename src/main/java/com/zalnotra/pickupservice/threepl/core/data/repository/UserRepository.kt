package com.zalnotra.pickupservice.threepl.core.data.repository

interface UserRepository {
    /**
     * Logs in and stores the account; returns true when the password must be reset
     */
    suspend fun login(username: String, password: String): Boolean

    suspend fun resetPassword(oldPassword: String, newPassword: String)
}
