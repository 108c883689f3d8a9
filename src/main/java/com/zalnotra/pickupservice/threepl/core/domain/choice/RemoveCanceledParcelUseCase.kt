/*
 * Declares one suspend action that takes no input and returns nothing.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface RemoveCanceledParcelUseCase {

    suspend fun execute()
}
