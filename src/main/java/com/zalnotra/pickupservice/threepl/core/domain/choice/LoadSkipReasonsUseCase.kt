/*
 * Declares loading reasons of a given type, reporting failure through a Result instead of
 * throwing.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType

interface LoadSkipReasonsUseCase {
    suspend fun execute(type: ReasonType): Result<List<Reason>>
}
