/*
 * Declares a suspending call that takes a runsheet and returns a Flow emitting StopDetails.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import kotlinx.coroutines.flow.Flow

interface DownloadPendingStopsUseCase {

    suspend fun execute(runsheet: Runsheet): Flow<StopDetails>
}
