/*
 * Keeps each pickup batch's progress (arrival, skip, completion) in a local details table and can
 * report it to the remote pickup API. Online variants call the API first and only touch local
 * storage once that call returns. Offline variants write locally and keep the caller's offline id
 * instead of an empty one. Every local write goes through upsertSafety, and skip and complete then
 * delete the batch's parcels. Read methods scope to the logged-in account and sort stops by
 * whether skippedTime or completedTime is positive.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.base.utils.Normalizer
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithDetails
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.StopEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.doOnError
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiService
import javax.inject.Inject

/**
 * Each write method reads the batch's current details row, or starts from a fresh
 * BatchDetailsEntity for that id. It changes only its own fields with copy and writes the whole
 * row back, so fields set by earlier calls are kept.
 */
class StopRepositoryImpl @Inject constructor(
    private val api: ChoiceApiService,
    private val runsheetDao: RunsheetDao,
    private val batchDetailsDao: BatchDetailsDao,
    private val batchDao: BatchDao,
    private val parcelDao: ParcelDao,
    private val stopEntityMapper: StopEntityMapper,
    private val accountMgr: AccountMgr,
) : StopRepository {
    companion object {
        /**
         * Log tag for the skipped-upsert and ignored-duplicate messages.
         */
        private const val TAG = "StopRepository"
    }

    // Writes the details only while the batch itself still exists
    private suspend fun upsertSafety(
        dao: BatchDetailsDao,
        newStopDetails: BatchDetailsEntity
    ) {
        // A missing batch is only logged, not thrown, so callers carry on; skip and complete still
        // delete parcels afterwards.
        val batch = batchDao.getBatch(newStopDetails.batchId)
        if (batch == null) {
            LexLog.i(
                TAG,
                "Skip upsert $newStopDetails due to batch ${newStopDetails.batchId} was removed"
            )
            return
        }
        dao.upsert(newStopDetails)
    }

    /**
     * Throws when the stop has no batches to sync. Otherwise it returns the first batch that has
     * no details row, or one whose skippedTime and completedTime are both non-positive, or null if
     * every batch is done. Example: batch A with completedTime 500 and batch B with no row gives
     * B.
     */
    override suspend fun findStopToSync(stopId: String): Stop? {
        val batches = batchDao.getBatchesToSync(stopId)
        if (batches.isEmpty()) throw Throwable("stop $stopId not found")

        for (batch in batches) {
            val details = batchDetailsDao.get(batch.batchId)
            if (details != null && (details.skippedTime > 0 || details.completedTime > 0)) {
                continue
            }
            return stopEntityMapper.toModel(batch)
        }
        return null
    }

    /**
     * Stores time as arrivedTime rather than clearing it, so hasArrived stays true unless the
     * passed time is zero or negative.
     */
    override suspend fun cancelArrive(
        batchId: String,
        runsheetId: String,
        time: Long,
    ) {
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(arrivedTime = time, arrivedOfflineId = ""),
        )
    }

    override suspend fun arrive(
        batchId: String,
        runsheetId: String,
        time: Long,
        location: LocationData?
    ) {
        // A null location is sent to the API as 0.0, 0.0.
        val lat = location?.lat ?: 0.0
        val long = location?.long ?: 0.0
        api.markArrived(
            batchId = batchId,
            runsheetId = runsheetId,
            time = time,
            lat = lat,
            lng = long
        ).doOnError()

        // Reached only after markArrived returns; the empty offline id marks the arrival as
        // reported online.
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(arrivedTime = time, arrivedOfflineId = ""),
        )
    }

    /**
     * Local-only arrival; offlineId is stored so the arrival can be told apart from one already
     * reported.
     */
    override suspend fun arrive(batchId: String, time: Long, offlineId: String) {
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(
                arrivedTime = time,
                arrivedOfflineId = offlineId
            )
        )
    }

    /**
     * A missing row counts as a fresh entity, so the answer is true only for a stored positive
     * arrivedTime.
     */
    override suspend fun hasArrived(batchId: String): Boolean {
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        return stopDetails.arrivedTime > 0
    }

    override suspend fun skipStop(
        batchId: String,
        runsheetId: String,
        time: Long,
        ossName: String,
        ossObjectKey: String,
        parcelCount: Int,
        filename: String,
    ) {
        // The OSS object is referenced with the fixed business type "logistics-firstmile", the
        // same one complete uses.
        api.skipPickup(
            batchId = batchId,
            runsheetId = runsheetId,
            ossName = ossName,
            ossBizType = "logistics-firstmile",
            ossObjectKey = ossObjectKey,
        ).doOnError()

        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(
                skipCount = parcelCount,
                skippedTime = time,
                skippedOfflineId = "",
                skipFilename = filename,
            ),
        )

        // Runs even when upsertSafety skipped the write, so parcels of a removed batch are still
        // cleared.
        parcelDao.deleteByBatch(batchId)
    }

    override suspend fun skipStop(
        batchId: String,
        runsheetId: String,
        time: Long,
        offlineId: String,
        parcelCount: Int,
        filename: String
    ) {
        // Same local update as the online skip, but keeps offlineId in place of the empty string.
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(
                skipCount = parcelCount,
                skippedTime = time,
                skippedOfflineId = offlineId,
                skipFilename = filename,
            )
        )

        parcelDao.deleteByBatch(batchId)
    }

    override suspend fun complete(
        batchId: String,
        runsheetId: String,
        time: Long,
        ossName: String,
        ossObjectKey: String,
        parcelCount: Int,
        filename: String,
    ) {
        // A failing API call other than the duplicate case below leaves local details and parcels
        // untouched.
        try {
            api.finishPickup(
                batchId = batchId,
                runsheetId = runsheetId,
                ossName = ossName,
                ossBizType = "logistics-firstmile",
                ossObjectKey = ossObjectKey
            ).doOnError()
        } catch (e: MTopError) {
            // 304 batch has done, ignore this error
            if (e.retCode == "304" && e.retMsg == "BATCH HAS DONE") {
                // A batch the server reports as already done falls through to the local update, so
                // a repeated request still records completion.
                LexLog.e(TAG, "Ignore duplicate request from client", e)
            } else {
                throw e
            }
        }

        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(
                pickupCount = parcelCount,
                completedTime = time,
                completedOfflineId = "", // reset offline ID to empty
                completedFilename = filename,
            )
        )

        parcelDao.deleteByBatch(batchId)
    }

    override suspend fun complete(
        offlineId: String,
        batchId: String,
        runsheetId: String,
        time: Long,
        parcelCount: Int,
        filename: String
    ) {
        // Offline completion: same fields as the online path, with offlineId kept for later
        // syncing.
        val stopDetails = batchDetailsDao.get(batchId) ?: BatchDetailsEntity(batchId)
        upsertSafety(
            dao = batchDetailsDao,
            newStopDetails = stopDetails.copy(
                pickupCount = parcelCount,
                completedTime = time,
                completedOfflineId = offlineId,
                completedFilename = filename,
            )
        )

        parcelDao.deleteByBatch(batchId)
    }

    /**
     * A missing account or a blank accountId throws "Session Expired", so each list query fails
     * before touching the database.
     */
    private fun getAccountId(): String {
        val accountId =
            accountMgr.getAccount()
                ?.accountId
                .orEmpty()
        if (accountId.isBlank()) throw Exception("Session Expired")
        return accountId
    }

    /**
     * Walks every runsheet of the account and keeps batches whose completedTime is positive; a
     * null details row counts as 0 and is dropped. parcelCount comes from the stored pickupCount,
     * because complete has already deleted the parcels.
     */
    override suspend fun getCompletedStops(): List<StopDetails> {
        val accountId = getAccountId()
        val runsheets = runsheetDao.getRunsheets(accountId)

        val stops = mutableListOf<StopDetails>()
        for (runsheet in runsheets) {
            val listData = batchDao.getStopWithDetails(runsheet.runsheetId)
                .filter { (it.details?.completedTime ?: 0L) > 0 }
            for (data in listData) {
                val stop = stopEntityMapper.toModel(data.batch)
                val stopDetailsSync = data.details?.toStopDetailsSync()
                stops.add(
                    StopDetails(
                        stop = stop, parcelCount = batchDetailsDao.get(stop.batchId)?.pickupCount ?: 0,
                        sync = stopDetailsSync
                    )
                )
            }
        }
        return stops
    }

    /**
     * Mirror of getCompletedStops, keyed on skippedTime and reporting the stored skipCount, or 0
     * when the row is gone.
     */
    override suspend fun getSkippedStops(): List<StopDetails> {
        val accountId = getAccountId()
        val runsheets = runsheetDao.getRunsheets(accountId)

        val stops = mutableListOf<StopDetails>()
        for (runsheet in runsheets) {
            val listData = batchDao.getStopWithDetails(runsheet.runsheetId)
                .filter { (it.details?.skippedTime ?: 0L) > 0 }
            for (data in listData) {
                val stop = stopEntityMapper.toModel(data.batch)
                val stopDetailsSync = data.details?.toStopDetailsSync()
                stops.add(
                    StopDetails(
                        stop = stop, parcelCount = batchDetailsDao.get(stop.batchId)?.skipCount ?: 0,
                        sync = stopDetailsSync
                    )
                )
            }
        }
        return stops
    }

    /**
     * Returns an empty string when there is no details row or no stored filename.
     */
    override suspend fun getCompletedData(batchId: String): String {
        return batchDetailsDao.get(batchId)?.completedFilename.orEmpty()
    }

    /**
     * Same empty-string fallback, for the skip filename.
     */
    override suspend fun getSkippedData(batchId: String): String {
        return batchDetailsDao.get(batchId)?.skipFilename.orEmpty()
    }

    override suspend fun getBatchDetails(batchId: String): BatchDetailsEntity? {
        return batchDetailsDao.get(batchId)
    }


    /**
     * Counts the parcels still stored for the batch, which fits remaining stops, whose parcels
     * have not yet been deleted by skip or complete.
     */
    private suspend fun StopWithDetails.toStopDetails(): StopDetails {
        val stop = stopEntityMapper.toModel(this.batch)
        val countParcel = parcelDao.getCountParcelsByBatch(this.batch.batchId)

        return StopDetails(
            stop = stop,
            parcelCount = countParcel,
            sync = this.details?.toStopDetailsSync()
        )
    }

    /**
     * Remaining means no details row, or both times at or below zero. Example: skippedTime 0 and
     * completedTime 0 is remaining; completedTime 1700 is not.
     */
    private fun isRemainingStop(stop: StopWithDetails): Boolean {
        return stop.details == null ||
                (stop.details.skippedTime <= 0L && stop.details.completedTime <= 0L)
    }

    /**
     * Takes all batches of the account in one query instead of going runsheet by runsheet like the
     * completed and skipped lists.
     */
    override suspend fun getRemaniningStops(): List<StopDetails> {
        val accountId = getAccountId()
        return batchDao.getAll(accountId)
            .filter { stop -> isRemainingStop(stop) }
            .map { stopEntity -> stopEntity.toStopDetails() }
    }

    /**
     * Runs of characters that are neither letters nor digits act as separators. Example: a
     * normalized "main-st 12" splits into main, st, 12 and becomes "main* st* 12*". A text with no
     * letters or digits yields an empty query.
     */
    override suspend fun searchRemaniningStops(text: String): List<StopDetails> {
        val accountId = getAccountId()
        // every word of the normalized text must start a word of the stop's ext id, name or address
        val query = Normalizer.normalizeString(text)
            .split(Regex("[^\\p{L}\\p{N}]+"))
            .filter { it.isNotEmpty() }
            .joinToString(" ") { "$it*" }
        // Search hits are narrowed to remaining stops, so skipped or completed batches never show
        // up.
        return batchDao.search(query, accountId)
            .filter { stop -> isRemainingStop(stop) }
            .map { stopEntity -> stopEntity.toStopDetails() }
    }

    /**
     * Returns the stored batch row unchanged, or null when it has been removed.
     */
    override suspend fun getBatchEntity(batchId: String): BatchEntity? {
        return batchDao.getBatch(batchId)
    }
}
