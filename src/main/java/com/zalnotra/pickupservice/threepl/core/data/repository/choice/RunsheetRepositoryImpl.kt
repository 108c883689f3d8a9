/*
 * Keeps the local database of runsheets, stops (stored as batches) and parcels in step with the
 * remote pickup API, and builds runsheet models from what is stored. fetchLatestRunsheets
 * downloads the runsheet list, prunes local runsheets, warehouse rows, batches and CHECK_IN
 * parcels that no longer match, upserts the new runsheets and their stops, and then returns
 * whatever loadLocalRunsheets reads back. The result therefore comes from the database even when
 * the network call fails. Parcel downloads are built by getParcelList, which hands this repository
 * to a closure object so it can reach the internal members. Account-scoped queries take their id
 * from getAccountId, which throws when no account id is available.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.ParcelEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.RunsheetEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.StopEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.DownloadProgress
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Parcel
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopSyncStatus
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiService
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelPageResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.ParcelResponse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.RunsheetResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RunsheetRepositoryImpl @Inject constructor(
    private val dispatchers: CoroutineDispatcher,
    private val apiService: ChoiceApiService,
    private val runsheetDao: RunsheetDao,
    private val warehouseDao: WarehouseDao,
    internal val batchDao: BatchDao,
    private val batchDetailsDao: BatchDetailsDao,
    private val parcelDao: ParcelDao,
    private val runsheetEntityMapper: RunsheetEntityMapper,
    internal val stopEntityMapper: StopEntityMapper,
    private val parcelEntityMapper: ParcelEntityMapper,
    private val accountMgr: AccountMgr,
    internal val appConfigMgr: AppConfigMgr,
) : RunsheetRepository {

    /**
     * The cleanup steps run before the saves, so stale rows are gone before new ones are written.
     * The cleanups also run on an empty remote list. Any throwable from the API, the DAOs or
     * getAccountId inside the try is logged and swallowed.
     */
    override suspend fun fetchLatestRunsheets(): List<Runsheet> {
        try {
            // A null data field is treated as an empty list, which sends cleanRunsheet down its
            // submitted-only branch.
            val remoteRunsheets = apiService.getRunsheet().data.orEmpty()
            /**
             * delete local runsheets that are no longer in the remote response.
             */
            cleanRunsheet(remoteRunsheets)
            /**
             * delete local batches that are no longer in the remote runsheets.
             */
            cleanBatches(remoteRunsheets)
            /**
             * delete local parcels of runsheets whose status is CHECK_IN.
             */
            cleanCheckInParcels(remoteRunsheets)

            /**
             * save new runsheet data in database
             */
            if (remoteRunsheets.isNotEmpty()) {
                // Runsheets are upserted before their stops. An empty remote list writes nothing.
                saveRunsheetEntities(remoteRunsheets)
                saveStopEntities(remoteRunsheets)
            }
        } catch (throwable: Throwable) {
            LexLog.e(TAG, "error while fetching remote runsheets", throwable)
        }

        // This sits outside the try, so it runs after both success and failure. A missing account
        // here throws to the caller instead of being logged.
        return loadLocalRunsheets()
    }

    /**
     * There are two modes. With an empty remote list, only runsheets whose warehouse row has
     * timeSubmit > 0 and warehouse rows with timeSyncFinishWarehouse > 0 are removed. Otherwise,
     * every local runsheet of the account that is absent remotely is removed, along with finished
     * warehouse rows that are absent remotely.
     */
    private suspend fun cleanRunsheet(
        remoteRunsheets: List<RunsheetResponse>
    ) {
        // Ids are compared as strings, so remote 101 matches the local "101". Responses without an
        // id are dropped from the list.
        val remoteRids = remoteRunsheets.mapNotNull { it.id?.toString() }
        LexLog.i(TAG, "clean runsheet when remote is: $remoteRids")
        if (remoteRunsheets.isEmpty()) {
            val warehouseEntities = warehouseDao.getByAccount(getAccountId())
            val submittedRids = warehouseEntities
                .filter { entity -> entity.timeSubmit > 0 }
                .map { it.runsheetId }
            // runsheet
            if (submittedRids.isNotEmpty()) {
                LexLog.i(TAG, "clean runsheet entity $submittedRids")
                runsheetDao.deleteById(submittedRids)
            }

            // Unfinished warehouse rows are kept even when their runsheet was just deleted above.
            val finishedRids = warehouseEntities
                .filter { entity -> entity.timeSyncFinishWarehouse > 0 }
                .map { it.runsheetId }
            // warehouse
            if (finishedRids.isNotEmpty()) {
                LexLog.i(TAG, "clean warehouse entity $finishedRids")
                warehouseDao.deleteById(finishedRids)
            }

            return
        }

        val localRids = runsheetDao.getRunsheets(getAccountId())
            .map { it.runsheetId }

        // Despite its name, this collects the local ids missing from the remote list. For example,
        // local ["101","103"] and remote ["101","102"] give ["103"].
        val existingRids = mutableListOf<String>()
        for (rid in localRids) {
            if (remoteRids.contains(rid)) {
                continue
            }
            existingRids.add(rid)
        }

        if (existingRids.isNotEmpty()) {
            LexLog.i(TAG, " clean runsheet entity $existingRids")
            runsheetDao.deleteById(existingRids)
        }

        // Warehouse rows are read after the runsheet deletion. A row is removed only when it is
        // both finished and absent remotely.
        val warehouseEntities = warehouseDao.getByAccount(getAccountId())

        val finishedRids = warehouseEntities
            .filter { entity ->
                entity.timeSyncFinishWarehouse > 0
                        && !remoteRids.contains(entity.runsheetId)
            }
            .map { it.runsheetId }

        // warehouse
        if (finishedRids.isNotEmpty()) {
            LexLog.i(TAG, " clean warehouse entity $finishedRids")
            warehouseDao.deleteById(finishedRids)
        }
    }

    /**
     * Only batches of runsheets still present remotely are examined. Candidates are local batches
     * whose id no remote stop lists, and completed or skipped ones are kept. Example: locals
     * [A,B,C] and remote stops [A] give candidates [B,C]. If B has completedTime > 0, only C is
     * deleted.
     */
    private suspend fun cleanBatches(
        remoteRunsheets: List<RunsheetResponse>,
    ) {
        LexLog.i(TAG, "-------- cleanBatches --------")

        val rids = remoteRunsheets
            .mapNotNull { it.id }
        // Stops without a batchId are ignored. The remaining ids are turned into strings to match
        // the stored batchId.
        val remotes = remoteRunsheets
            .mapNotNull { it.pickupStops }
            .flatten()
            .filter { it.batchId != null }
            .map { it.batchId.toString() }
        LexLog.i(TAG, "remotes $remotes")

        val locals = mutableListOf<BatchEntity>()
        for (rid in rids) {
            val batches = batchDao.getBatchesByRunsheet(rid.toString())
            locals.addAll(batches)
        }
        val localBids = locals.map { it.batchId }
        LexLog.i(TAG, "locals $localBids")

        // local batches that are no longer in the remote runsheets
        val batchIdsToBeRemoved = localBids - remotes.toSet()

        LexLog.i(TAG, "batchIdsToBeRemoved $batchIdsToBeRemoved")

        // attempted
        val bds = batchIdsToBeRemoved.mapNotNull {
            // A candidate with no details row is left out of the attempted list, so it stays
            // eligible for deletion.
            batchDetailsDao.get(it)
        }
        val attemptedBids = bds.filter { batchDetailsEntity ->
            batchDetailsEntity.completedTime > 0
                    || batchDetailsEntity.skippedTime > 0
        }.map { it.batchId }
        LexLog.i(TAG, "attemptedBatchIds $attemptedBids")

        // outdated batches
        val outdatedBatchIds = batchIdsToBeRemoved - attemptedBids.toSet()
        LexLog.i(TAG, "outdated $outdatedBatchIds")
        // Only the batch row is deleted here. This method does not touch detail or parcel rows.
        outdatedBatchIds.forEach { bid ->
            batchDao.deleteById(bid)
        }

        LexLog.i(TAG, "------------------------------")
    }

    /**
     * The CHECK_IN test uses the remote status, not the stored one. Parcels of every batch under
     * such a runsheet are deleted, while the batch rows stay. Because this runs after
     * cleanBatches, batches already deleted there are not looked up.
     */
    private suspend fun cleanCheckInParcels(
        remoteRunsheets: List<RunsheetResponse>,
    ) {
        val localCheckInRids = remoteRunsheets
            .filter { RunsheetStatus.from(it.status) == RunsheetStatus.CHECK_IN }
            .mapNotNull { it.id?.toString() }

        val batches = mutableListOf<BatchEntity>()
        for (rid in localCheckInRids) {

            LexLog.i(TAG, "Found CHECK_IN runsheet $rid")

            batches.addAll(batchDao.getBatchesByRunsheet(rid))
        }
        for (batch in batches) {

            LexLog.i(TAG, "Delete CHECK_IN parcels from batch ${batch.batchId}")

            parcelDao.deleteByBatch(batch.batchId)
        }
    }

    /**
     * For each stored runsheet of the account, the batches are split into three lists. Pending
     * means there is no details row, or neither time is set. Completed means completedTime > 0,
     * and skipped means skippedTime > 0. A batch with both times set appears in both the completed
     * and the skipped list.
     */
    override suspend fun loadLocalRunsheets(): List<Runsheet> {
        val accountId = getAccountId()
        val runsheetEntities = runsheetDao.getRunsheets(accountId)
        LexLog.i(TAG, "load local runsheets ${runsheetEntities.map { it.runsheetId }}")
        return buildList {
            for (entity in runsheetEntities) {
                /**
                 * Load local batches directly from the Batches table and check the batch
                 * details to know the pickup status.
                 */
                val localBatches = batchDao.getBatchesByRunsheet(entity.runsheetId)

                // Batches without a details row are dropped from these pairs, so they can only
                // land in the pending list.
                val batchesWithDetails = localBatches.mapNotNull { batch ->
                    val batchDetails = batchDetailsDao.get(batch.batchId)
                    if (batchDetails != null) {
                        batch to batchDetails
                    } else {
                        null
                    }
                }

                val status = RunsheetStatus.from(entity.status)
                val updatedAt = entity.updatedAt

                // PENDING
                val batches = batchDao.getBatchesByRunsheet(entity.runsheetId)
                // Batches and their details are read a second time here. For example, details with
                // completedTime 0 and skippedTime 5 exclude the batch from pending and place it in
                // skipped only.
                val pendingStops = buildList {
                    batches.forEach { batch ->
                        val batchDetails = batchDetailsDao.get(batch.batchId)
                        if (batchDetails != null
                            && (batchDetails.skippedTime > 0 || batchDetails.completedTime > 0)
                        ) {
                            // skip this
                        } else {
                            add(stopEntityMapper.toModel(batch))
                        }
                    }
                }

                // COMPLETED
                val completedStops = batchesWithDetails
                    .filter { it.second.completedTime > 0 }
                    .map { stopEntityMapper.toModel(it.first) }

                // SKIPPED
                val skippedStops = batchesWithDetails
                    .filter { it.second.skippedTime > 0 }
                    .map { stopEntityMapper.toModel(it.first) }

                val runsheet = Runsheet(
                    id = entity.runsheetId,
                    status = status,
                    updatedAt = updatedAt,
                    stopsRemaining = pendingStops,
                    stopsPickup = completedStops,
                    stopsSkip = skippedStops,
                )
                add(runsheet)
            }
        }
    }

    /**
     * Nothing runs until the flow is collected. flowOn moves the closure's upstream work onto the
     * injected dispatcher, and the collector keeps its own context.
     */
    override suspend fun getParcelList(
        runsheetId: String,
        batchId: String,
        updatedFrom: Long?,
        currentTime: Long,
        forceFetch: Boolean
    ): Flow<Pair<DownloadProgress?, List<Parcel>>> =
        flow(RunsheetRepositoryImplGetParcelListClosure2(batchId, forceFetch, updatedFrom, this, runsheetId))
            .flowOn(dispatchers)

    /**
     * This fetches a single page; a null page is passed through to the API. A response with null
     * data throws a plain Exception, which the caller must handle.
     */
    internal suspend fun getParcelListResponse(
        page: Int?,
        runsheetId: String,
        batchId: String,
        updatedFrom: Long?,
    ): ParcelPageResponse {
        val data = apiService.getListParcels(
            page = page,
            runsheetId = runsheetId,
            batchId = batchId,
            updatedFrom = updatedFrom,
        ).data
        return data ?: throw Exception("ParcelPageResponse is empty")
    }

    /**
     * This reads only the local table, filtered by batch id with no account filter.
     */
    internal suspend fun loadParcelsByBatch(
        batchId: String
    ): List<Parcel> {
        val parcelEntities = parcelDao.getParcelsByBatch(batchId)
        val models = parcelEntities.map(parcelEntityMapper::toModel)
        LexLog.i(TAG, "load local parcels by batch $batchId size: ${models.size}")
        return models
    }

    /**
     * Each response is mapped with the current account id, and getAccountId is called once per
     * runsheet. All rows go to the DAO in one upsert call.
     */
    internal suspend fun saveRunsheetEntities(
        remoteRunsheets: List<RunsheetResponse>
    ) {
        val runsheetEntities = remoteRunsheets.map {
            runsheetEntityMapper.map(it, getAccountId())
        }
        runsheetDao.upsert(runsheetEntities)
    }

    /**
     * Every remote stop gets a sync status against the stored batch. The status is NEED_UPDATE
     * when there is no local row (or no batchId) or when the remote updatedAt differs from the
     * local one. It is LATEST when the remote updatedAt is null or equal.
     */
    private suspend fun saveStopEntities(
        remoteRunsheets: List<RunsheetResponse>
    ) {
        val stops = remoteRunsheets.map { res ->
            val remoteStops = res.pickupStops.orEmpty()
            buildList {
                for (remoteStop in remoteStops) {
                    val localLastUpdatedAt = remoteStop.batchId
                        ?.let { batchDao.getBatch(it.toString()) }
                        ?.updatedAt
                    val syncStatus = when {
                        localLastUpdatedAt != null -> when {
                            remoteStop.updatedAt == null -> StopSyncStatus.LATEST
                            remoteStop.updatedAt != localLastUpdatedAt -> StopSyncStatus.NEED_UPDATE
                            else -> StopSyncStatus.LATEST
                        }

                        else -> StopSyncStatus.NEED_UPDATE
                    }

                    LexLog.i(
                        TAG,
                        "batch ${remoteStop.batchId} " +
                                "localLastUpdatedAt $localLastUpdatedAt " +
                                "remoteLastUpdatedAt ${remoteStop.updatedAt} " +
                                "syncStatus $syncStatus",
                    )
                    // NEED_UPDATE keeps the local timestamp, or 0 for a new batch, and LATEST
                    // stores the remote one. Examples: local 100 and remote 120 store 100 as
                    // NEED_UPDATE. Local 120 and remote 120 store 120 as LATEST. No local row
                    // stores 0.
                    val updatedAt = if (syncStatus == StopSyncStatus.NEED_UPDATE) {
                        localLastUpdatedAt ?: 0L
                    } else {
                        remoteStop.updatedAt ?: 0L
                    }

                    val stop = stopEntityMapper.map(remoteStop, updatedAt, syncStatus, res.id.toString())
                    add(stop)
                }
            }
        }.flatten()
        // Stops of all runsheets are flattened and written in one upsert.
        batchDao.upsert(stops)
    }

    /**
     * Every parcel is tagged with the given batchId, not with any id carried by the response.
     */
    internal suspend fun saveParcelEntities(
        listParcelResponse: List<ParcelResponse>,
        batchId: String
    ) {
        val parcelEntities = listParcelResponse.map { parcelResponse ->
            parcelEntityMapper.map(parcelResponse, batchId)
        }

        LexLog.i(TAG, "upsert LBX ${parcelEntities.size}")

        parcelDao.upsert(parcelEntities)
    }

    /**
     * A missing account and a blank id both raise the same "Session Expired" exception.
     */
    private fun getAccountId(): String {
        val accountId = accountMgr.getAccount()?.accountId.orEmpty()
        if (accountId.isBlank()) {
            throw(Exception("Session Expired"))
        }
        return accountId
    }

    /**
     * All the work is delegated to the DAO; which parcels count as canceled is decided there.
     */
    override suspend fun removeCanceledParcels() {
        parcelDao.removeCanceledParcels()
    }

    companion object {
        private const val TAG = "RunsheetRepository"
    }
}
