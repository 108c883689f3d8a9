/*
 * Declares completion of one stop with a comment, proof URLs and a timestamp.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface CompleteStopUseCase {

    suspend fun execute(
        stopId: String,
        comment: String,
        proofUrls: List<String>,
        time: Long
    )
}
