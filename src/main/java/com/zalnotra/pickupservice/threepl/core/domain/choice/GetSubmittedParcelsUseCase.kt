/*
 * Contract for loading the submitted data recorded under one batch id.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface GetSubmittedParcelsUseCase {
    suspend fun execute(batchId: String): SubmittedData
}
