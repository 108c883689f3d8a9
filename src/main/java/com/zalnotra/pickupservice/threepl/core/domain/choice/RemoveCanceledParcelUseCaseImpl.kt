/*
 * Implements the cleanup by delegating entirely to the runsheet repository, with no filtering or
 * error handling of its own.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository

import javax.inject.Inject

class RemoveCanceledParcelUseCaseImpl @Inject constructor(
    private val repository: RunsheetRepository,
) : RemoveCanceledParcelUseCase {
    override suspend fun execute() {
        repository.removeCanceledParcels()
    }
}
