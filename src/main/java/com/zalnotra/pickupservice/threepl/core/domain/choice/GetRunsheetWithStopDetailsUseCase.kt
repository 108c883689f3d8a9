/*
 * Contract for loading one runsheet together with its completed and skipped stops.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetWithStopDetails

interface GetRunsheetWithStopDetailsUseCase {
    suspend fun execute(): RunsheetWithStopDetails
}
