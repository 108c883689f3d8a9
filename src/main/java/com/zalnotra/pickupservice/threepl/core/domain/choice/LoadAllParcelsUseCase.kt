/*
 * Declares a suspending load of all parcels for a stop, as strings.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface LoadAllParcelsUseCase {
    suspend fun execute(stopId: String): List<String>
}
