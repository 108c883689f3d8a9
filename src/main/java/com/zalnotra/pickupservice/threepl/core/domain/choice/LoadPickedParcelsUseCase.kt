/*
 * Declares a suspending load of the parcels picked at one stop.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface LoadPickedParcelsUseCase {
    suspend fun execute(stopId: String): List<String>
}
