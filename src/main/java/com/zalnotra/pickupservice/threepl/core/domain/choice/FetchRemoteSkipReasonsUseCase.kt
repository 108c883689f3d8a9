/*
 * Declares a use case that fetches skip reasons and returns a Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface FetchRemoteSkipReasonsUseCase {

    suspend fun execute(): Result<*>
}
