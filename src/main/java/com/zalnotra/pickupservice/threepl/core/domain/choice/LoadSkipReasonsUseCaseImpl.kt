/*
 * Loads reasons of the requested type from the reason repository inside runCatching. A thrown
 * exception becomes a failed Result, and a normal return becomes a success carrying the list
 * unchanged.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepository
import javax.inject.Inject

class LoadSkipReasonsUseCaseImpl @Inject constructor(
    private val reasonRepository: ReasonRepository
) : LoadSkipReasonsUseCase {

    override suspend fun execute(type: ReasonType): Result<List<Reason>> = runCatching {
        reasonRepository.loadReasons(type)
    }
}
