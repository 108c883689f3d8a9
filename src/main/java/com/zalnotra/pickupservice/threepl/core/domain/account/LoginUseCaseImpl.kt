/*
 * Logs in by passing the username and password straight to the user repository and returning its
 * Boolean.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account

import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepository

import javax.inject.Inject

class LoginUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : LoginUseCase {
    override suspend operator fun invoke(username: String, password: String): Boolean {
        return userRepository.login(username, password)
    }

}
