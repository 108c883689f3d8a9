/*
 * Prepares the data that skips a pickup batch, in the two stages of FinishRequestHelper: saveToFile
 * writes the batch's parcels to a local JSON file before they are deleted, and sendToOss uploads
 * the proof images and a SkipRequest built from that file, returning the request's filename and
 * object key.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.data.FileHelper
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.network.request.choice.SkipRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.SkippedBatch
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo
import javax.inject.Inject

/**
 * Reads batches and parcels from Room, keeps JSON files through fileHelper and uploads through
 * ossHelper; it holds no state between calls.
 */
class SkipRequestHelper @Inject constructor(
    private val batchDao: BatchDao,
    private val parcelDao: ParcelDao,
    private val fileHelper: FileHelper,
    private val ossHelper: OssHelper
) {

    /**
     * Reads a file written by saveToFile back into a SkippedBatch with Gson.
     */
    suspend fun loadFromFile(filename: String): SkippedBatch {
        val json = fileHelper.loadFromFile(filename)
        return Gson().fromJson(json, SkippedBatch::class.java)
    }

    /**
     * Returns what fileHelper.saveToFile returns; batchId and the batch's runsheetId must be
     * numeric, since toLong throws NumberFormatException otherwise.
     */
    suspend fun saveToFile(batchId: String): String {
        // An unknown batch gives an empty runsheetId, which toLong then rejects.
        val runsheetId = batchDao.getBatch(batchId)?.runsheetId.orEmpty()
        val trackingNumbers = parcelDao.getParcelsByBatch(batchId).map { it.trackingNumber }
        // For runsheet 12 and batch 34 this gives skip_12_batch_34.json.
        val filename = "skip_${runsheetId}_batch_$batchId.json"
        val json = Gson().toJson(SkippedBatch(batchId.toLong(), runsheetId.toLong(), trackingNumbers))
        return fileHelper.saveToFile(json, filename)
    }

    suspend fun sendToOss(
        batchId: String,
        runsheetId: String,
        time: Long,
        reasonId: String,
        location: LocationData?,
        proofUrls: List<String>,
        parcelFilename: String
    ): Pair<String, String> {
        // Proofs upload one by one in list order, so the keys keep the order of proofUrls; an
        // empty list gives no images. These uploads run before the parcel file is read.
        val ossObjectKeys = proofUrls.map { link ->
            val result = ossHelper.upload(link, "logistics-firstmile", "skip-proof")
            result!!.ossObjectKey
        }
        val skippedBatch = loadFromFile(parcelFilename)
        // stops always holds just this one batch; reasonId must be numeric.
        val request = SkipRequest(
            time = time,
            stops = listOf(skippedBatch),
            reasonId = reasonId.toLong(),
            geo = Geo().apply {
                // A null location leaves both coordinates null.
                latitude = location?.lat
                longitude = location?.long
            },
            location = location,
            images = ossObjectKeys
        )
        // For runsheet 12 and batch 34 this is rs_skip_12_batch_34.json, a name distinct from the
        // parcel file skip_12_batch_34.json.
        val filename = "rs_skip_${runsheetId}_batch_$batchId.json"
        val content = JSON.toJSONString(request)
        fileHelper.saveToFile(content, filename)
        val fullPath = fileHelper.getFullPath(filename)
        val result = ossHelper.upload(fullPath, "logistics-firstmile", "skip-pickup: $filename")
        // Returns the bare filename, not the full path, paired with the uploaded object key.
        return Pair(filename, result!!.ossObjectKey)
    }
}
