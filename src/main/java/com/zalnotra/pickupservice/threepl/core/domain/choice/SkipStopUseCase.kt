package com.zalnotra.pickupservice.threepl.core.domain.choice

interface SkipStopUseCase {

    suspend fun execute(
        stopId: String,
        reasonId: String,
        proofUrls: List<String>,
        time: Long
    )
}
