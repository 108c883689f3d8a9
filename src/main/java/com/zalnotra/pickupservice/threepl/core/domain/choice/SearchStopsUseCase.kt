/*
 * Declares a stop lookup that takes nullable search text and returns StopDetails.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

interface SearchStopsUseCase {
    suspend fun execute(text: String?): List<StopDetails>
}
