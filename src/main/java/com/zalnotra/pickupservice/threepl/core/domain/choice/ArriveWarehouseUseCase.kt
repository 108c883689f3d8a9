/*
 * Declares reporting warehouse arrival for several runsheets with proof files.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

interface ArriveWarehouseUseCase {

    suspend fun execute(runsheetIds: List<String>, proofs: List<String>)

}
