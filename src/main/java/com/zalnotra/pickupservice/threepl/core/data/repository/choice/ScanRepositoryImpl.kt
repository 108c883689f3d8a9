/*
 * Repository behind parcel scanning at a pickup stop: it checks whether a barcode exists, guards
 * LBX scan and unscan against a barcode that belongs to another stop, searches a stop's parcels
 * with a picked flag, and exposes picked parcels as a list or a flow. Most DAO calls run inside
 * withContext on the injected dispatcher. The stop check in scanLBX and unscanLBX runs on the
 * caller's context before that switch.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.exception.ParcelNotInStopException
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ParcelWithStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ScanRepositoryImpl @Inject constructor(
    internal val parcelDao: ParcelDao,
    internal val pickupDetailsDao: PickupDetailsDao,
    private val dispatcher: CoroutineDispatcher
) : ScanRepository {

    /**
     * The barcode is looked up as a tracking number, and any match counts as existing.
     */
    override suspend fun checkParcelExists(barcode: String): Boolean {
        return withContext(dispatcher) {
            parcelDao.getByTrackingNumber(barcode) != null
        }
    }

    override suspend fun scanLBX(stopId: String, barcode: String, device: String): ScanResult {
        LexLog.i("ScanRepository", "scanLBX: $barcode at stopId: $stopId")
        val lbxStop = parcelDao.getLBXBatchStop(barcode)
        // A barcode already assigned to another stop must not be scanned here
        if (lbxStop != null && lbxStop.stopId != stopId) {
            LexLog.i("ScanRepository", "scanLBX: $barcode at stopId: $stopId | ParcelNotInStopException stopId: ${lbxStop.stopId} stopName: ${lbxStop.stopName}")
            throw ParcelNotInStopException(barcode, lbxStop.stopId, lbxStop.stopName)
        }
        // The rest of the scan is handed to the dispatcher only after the stop check passes, so a
        // rejected barcode triggers no further work.
        return withContext(dispatcher, ScanRepositoryImplScanLBXClosure2(this, barcode, stopId, device))
    }

    override suspend fun unscanLBX(stopId: String, barcode: String) {
        val lbxStop = parcelDao.getLBXBatchStop(barcode)
        // This is the same guard as in scanLBX, but it runs before logging, so a rejected unscan
        // writes no log entry.
        if (lbxStop != null && lbxStop.stopId != stopId) {
            throw ParcelNotInStopException(barcode, lbxStop.stopId, lbxStop.stopName)
        }
        LexLog.i("ScanRepository", "unscanLBX: $barcode at stopId: $stopId")
        withContext(dispatcher, ScanRepositoryImplUnscanLBXClosure2(barcode, this))
    }

    override suspend fun search(stopId: String, barcode: String): List<ParcelWithStatus> {
        return withContext(dispatcher) {
            val search = parcelDao.search(stopId = stopId, query = barcode)
            val pickedParcels =
                pickupDetailsDao.getPickedParcels(stopId = stopId).map { it.parcel.trackingNumber }
            // Example: if search returns A1 and A2 and only A2 is picked, the result is A1 not
            // picked and A2 picked.
            search.map { ParcelWithStatus(trackingNumber = it, isPicked = pickedParcels.contains(it)) }
        }
    }

    override suspend fun getScannedParcels(stopId: String): List<PickupDetails> {
        // Unlike the other lookups, this one runs on the caller's context with no dispatcher
        // switch, and a missing completedTime becomes 0.
        return pickupDetailsDao.getPickedParcels(stopId).map {
            PickupDetails(
                it.parcel.trackingNumber,
                it.parcel.orderNumber,
                it.details?.completedTime ?: 0,
                it.details?.device
            )
        }
    }

    override fun getScannedParcelsFlow(stopId: String): Flow<List<PickupDetails>> {
        // Each emitted list is remapped with the same rules as getScannedParcels.
        return pickupDetailsDao.getPickedParcelsFlow(stopId)
            .map { list ->
                list.map {
                    PickupDetails(
                        it.parcel.trackingNumber,
                        it.parcel.orderNumber,
                        it.details?.completedTime ?: 0,
                        it.details?.device
                    )
                }
            }
    }

    override suspend fun getAllParcels(stopId: String): List<String> {
        return withContext(dispatcher) {
            parcelDao.getByStopId(stopId)
        }
    }

    companion object {

        private const val TAG = "ScanRepository"
    }
}
