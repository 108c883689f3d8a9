package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetailsSync

interface GetBatchDetailsUseCase {
    /**
     * Get batch details of stop with specific batchId
     */
    suspend fun execute(batchId: String): StopDetailsSync?
}
