/*
 * Declares suspend operations for the warehouse step of runsheets: finding a warehouse for given
 * runsheet ids, recording arrival, flagging a runsheet as having one, deleting skip-only runsheets
 * and listing unsubmitted runsheet ids.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse

interface WarehouseRepository {
    suspend fun getWarehouse(runsheetIds: List<String>): Warehouse?
    suspend fun arriveWarehouse(runsheetId: String, time: Long, offlineId: String)
    suspend fun setRunsheetHasWarehouse(runsheetId: String)
    suspend fun deleteSkipRunsheets(skipOnlyRs: List<String>)
    /**
     * This overload takes a location and an ossImages list instead of an offlineId.
     */
    suspend fun arriveWarehouse(runsheetId: String, location: LocationData?, time: Long, ossImages: List<String>)
    suspend fun getNotSubmittedRunsheetIds(): List<String>
}
