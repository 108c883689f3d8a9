package com.zalnotra.pickupservice.threepl.core.domain.account

import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepository

import javax.inject.Inject

/**
 * Implementation for [ChangePasswordUseCase]
 *
 */
class ChangePasswordUseCaseImpl @Inject constructor(
    private val repository: UserRepository,
) : ChangePasswordUseCase {

    /**
     * Changes the password, wrapping any failure in a [Result]
     *
     * @param oldPassword current password
     * @param newPassword password to set
     */
    override suspend fun execute(oldPassword: String, newPassword: String): Result<Any?> {
        return try {
            repository.resetPassword(oldPassword, newPassword)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
