/*
 * Declares a suspend password change whose outcome comes back as a Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account

/**
 * Interface for changing password
 *
 */
interface ChangePasswordUseCase {

    suspend fun execute(oldPassword: String, newPassword: String): Result<Any?>

}
