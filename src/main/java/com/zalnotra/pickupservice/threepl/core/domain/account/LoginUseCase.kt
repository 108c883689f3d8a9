/*
 * Declares login as an invoke operator so callers can call the instance directly.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account

/**
 * 账号登录用例
 */
interface LoginUseCase {
    suspend operator fun invoke(username: String, password: String): Boolean
}
