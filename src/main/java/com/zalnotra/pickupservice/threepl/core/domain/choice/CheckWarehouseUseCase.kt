/*
 * Declares one suspending call returning runsheet ids, implemented by CheckWarehouseUseCaseImpl.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface CheckWarehouseUseCase {
    suspend fun execute(): List<String>
}
