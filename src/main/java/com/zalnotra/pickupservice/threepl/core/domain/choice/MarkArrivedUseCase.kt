/*
 * Declares marking a batch's runsheet as arrived at a given time.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface MarkArrivedUseCase {
    suspend fun execute(batchId: String, runsheetId: String, time: Long)
}
