/*
 * Declares one suspending check that returns a Boolean, implemented by CheckLastStopCaseImpl.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface CheckLastStopUseCase {
    suspend fun execute(): Boolean
}
