/*
 * Reports true when the latest runsheets fetched from the repository hold no remaining stops in
 * total.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository
import javax.inject.Inject

class CheckLastStopCaseImpl @Inject constructor(
    private val runsheetRepository: RunsheetRepository
) : CheckLastStopUseCase {

    override suspend fun execute(): Boolean {
        // An empty fetch sums to 0, so it also yields true.
        return runsheetRepository.fetchLatestRunsheets().sumOf { it.stopsRemaining.size } == 0
    }
}
