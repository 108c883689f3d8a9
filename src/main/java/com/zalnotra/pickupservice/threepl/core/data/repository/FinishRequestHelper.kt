/*
 * Prepares the data that finishes a pickup batch in two stages. First, saveToFile writes the
 * scanned and failed parcels to a local JSON file. Later, sendToOss uploads the proof images and
 * reads that parcel file back. It combines the parcels with the comment, time and location into a
 * FinishRequest, writes that as a second JSON file and uploads it. saveToFile must therefore run
 * first, and parcelFilename must name the file it wrote. loadFromFile reads the same parcel file
 * on its own.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository

import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.data.FileHelper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventParcelPayloadSupport
import com.zalnotra.pickupservice.threepl.core.network.request.choice.FailedParcel
import com.zalnotra.pickupservice.threepl.core.network.request.choice.FinishRequest
import com.zalnotra.pickupservice.threepl.core.network.request.choice.SucceededParcel
import com.zalnotra.pickupservice.threepl.core.network.response.choice.Geo
import javax.inject.Inject

class FinishRequestHelper @Inject constructor(
    private val ossHelper: OssHelper,
    private val fileHelper: FileHelper
) {

    suspend fun loadFromFile(filename: String): EventParcelPayloadSupport {
        val json = fileHelper.loadFromFile(filename)
        return EventParcelPayloadSupport.fromJson(json)
    }

    suspend fun saveToFile(
        batchId: String,
        runsheetId: String,
        pickupParcels: List<PickupDetails>,
        failedParcelTNs: List<String>
    ): String {
        // The name depends only on the runsheet and batch: runsheet 12 and batch 5 give
        // pickup_12_batch_5.json every time.
        val filename = "pickup_${runsheetId}_batch_$batchId.json"
        val json = EventParcelPayloadSupport(pickupParcels, failedParcelTNs).toJson()
        return fileHelper.saveToFile(json, filename)
    }

    suspend fun sendToOss(
        batchId: String,
        runsheetId: String,
        comment: String,
        proofUrls: List<String>,
        time: Long,
        location: LocationData?,
        parcelFilename: String
    ): Pair<String, String> {
        // Uploads run one after another in list order, so ossObjectKeys keeps the order of
        // proofUrls.
        val ossObjectKeys = proofUrls.map { link ->
            val result = ossHelper.upload(link, "logistics-firstmile", "pickup-proof")
            result!!.ossObjectKey
        }
        val json = fileHelper.loadFromFile(parcelFilename)
        val scanParcels = EventParcelPayloadSupport.fromJson(json)
        val pickups = scanParcels.data
        // A saved payload without failed tracking numbers gives an empty failed list.
        val failed = scanParcels.failedParcelTNs ?: emptyList()

        // batchId and runsheetId must be numeric, or toLong throws NumberFormatException. By then
        // the proof images are already uploaded.
        val request = FinishRequest(
            batchId = batchId.toLong(),
            runsheetId = runsheetId.toLong(),
            time = time,
            geo = Geo().apply {
                // With no location, both coordinates stay null.
                latitude = location?.lat
                longitude = location?.long
            },
            location = location,
            signature = null,
            comment = comment,
            succeededParcels = pickups.map { SucceededParcel(it.trackingNumber, it.orderNumber, it.scanTime) },
            failedParcels = failed.map { FailedParcel(it) },
            images = ossObjectKeys
        )
        // The rs_ prefix keeps this name apart from the pickup_ parcel file of the same runsheet
        // and batch.
        val filename = "rs_${runsheetId}_batch_$batchId.json"
        val content = JSON.toJSONString(request)
        fileHelper.saveToFile(content, filename)
        val fullPath = fileHelper.getFullPath(filename)
        val result = ossHelper.upload(fullPath, "logistics-firstmile", "finish-pickup: $filename")
        // Returns the local request filename together with the OSS object key of its upload.
        return Pair(filename, result!!.ossObjectKey)
    }
}
