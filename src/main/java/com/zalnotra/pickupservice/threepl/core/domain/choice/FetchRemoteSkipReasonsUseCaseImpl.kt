/*
 * Fetches skip reasons through the reason repository and wraps the outcome in a Result. The Result
 * is either success with Unit or a failure that carries whatever Throwable was thrown.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepository

import javax.inject.Inject

class FetchRemoteSkipReasonsUseCaseImpl @Inject constructor(
    private val reasonRepository: ReasonRepository
) : FetchRemoteSkipReasonsUseCase {

    override suspend fun execute(): Result<Unit> {
        return try {
            reasonRepository.fetchSkipReasons()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
