/*
 * Tracks, per account, which runsheets have a warehouse visit and pushes its arrive, start and
 * finish steps to the server. setRunsheetHasWarehouse creates each row with -1 in every time
 * field. The offline overload of arriveWarehouse then records a submit time and an offline id. The
 * full overload sends the three steps in order and stamps each step's sync time, so a later call
 * resumes at the first unsent step. getNotSubmittedRunsheetIds reads the unsubmitted rows back,
 * and getWarehouse fetches warehouse details from the API.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao
import com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiService
import javax.inject.Inject

internal class WarehouseRepositoryImpl @Inject constructor(
    private val api: ChoiceApiService,
    private val warehouseDao: WarehouseDao,
    private val accountMgr: AccountMgr
) : WarehouseRepository {

    /**
     * Throws when there is no account or its id is blank, so every account-scoped read or insert
     * fails instead of using an empty account key.
     */
    private fun getAccountId(): String =
        (accountMgr.getAccount()?.accountId ?: "").ifBlank { throw Exception("Session Expired") }


    /**
     * Rows start with timeSubmit -1 and get a positive time once submitted, so rows with -1, 0 and
     * 1700 return only the first two runsheet ids.
     */
    override suspend fun getNotSubmittedRunsheetIds(): List<String> =
        warehouseDao.getByAccount(getAccountId()).filter { it.timeSubmit <= 0 }.map { it.runsheetId }

    override suspend fun getWarehouse(runsheetIds: List<String>): Warehouse? =
        api.getWarehouse(runsheetIds).toWarehouseModel()

    override suspend fun arriveWarehouse(
        runsheetId: String,
        location: LocationData?,
        time: Long,
        ossImages: List<String>
    ) {
        // Each step stops the whole sync when the runsheet is no longer stored
        warehouseDao.get(runsheetId)?.run {
            // A positive stamp means this step already reached the server. The API call runs
            // before the upsert, so if it throws, the stamp stays -1 and the next call retries
            // this step.
            if (timeSyncArrivedWarehouse <= 0) {
                api.arriveWarehouse(runsheetId, location, time, ossImages)
                warehouseDao.upsert(
                    copy(
                        timeSubmit = System.currentTimeMillis(),
                        timeSyncArrivedWarehouse = System.currentTimeMillis(),
                    )
                )
            }
        } ?: return
        // Re-reads the row so the check sees the stamp the previous step just wrote.
        warehouseDao.get(runsheetId)?.run {
            if (timeSyncStartWarehouse <= 0) {
                api.startWarehouse(runsheetId, location, time, ossImages)
                warehouseDao.upsert(
                    copy(
                        timeSubmit = System.currentTimeMillis(),
                        timeSyncStartWarehouse = System.currentTimeMillis(),
                    )
                )
            }
        } ?: return

        warehouseDao.get(runsheetId)?.run {
            if (timeSyncFinishWarehouse <= 0) {
                api.finishWarehouse(runsheetId, location, time, ossImages)
                // Finishing clears the offline id written by the offline overload.
                warehouseDao.upsert(
                    copy(
                        timeSubmit = System.currentTimeMillis(),
                        arrivedOfflineId = "",
                        timeSyncFinishWarehouse = System.currentTimeMillis(),
                    )
                )
            }
        }
    }

    /**
     * Stores only the submit time and offline id and leaves the sync stamps at their values, so
     * the full overload still sends any unsent steps. A missing row is ignored.
     */
    override suspend fun arriveWarehouse(runsheetId: String, time: Long, offlineId: String) {
        warehouseDao.get(runsheetId)?.run {
            warehouseDao.upsert(copy(timeSubmit = time, arrivedOfflineId = offlineId))
        }
    }

    override suspend fun setRunsheetHasWarehouse(runsheetId: String) {
        // All time fields start at -1, which the <= 0 checks in this class read as not submitted
        // or not synced.
        warehouseDao.insert(
            WarehouseEntity(
                runsheetId = runsheetId,
                accountId = getAccountId(),
                timeInit = System.currentTimeMillis(),
                timeSubmit = -1,
                arrivedOfflineId = "",
                timeSyncArrivedWarehouse = -1,
                timeSyncStartWarehouse = -1,
                timeSyncFinishWarehouse = -1
            )
        )
    }

    override suspend fun deleteSkipRunsheets(skipOnlyRs: List<String>) {
        warehouseDao.deleteById(skipOnlyRs)
    }
}
