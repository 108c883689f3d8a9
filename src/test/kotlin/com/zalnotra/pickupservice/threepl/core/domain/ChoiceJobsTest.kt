package com.zalnotra.pickupservice.threepl.core.domain

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.workerParams
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelperImpl
import com.zalnotra.pickupservice.threepl.core.base.oss.OssFactory
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelperImpl
import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase
import com.zalnotra.pickupservice.threepl.core.base.oss.external.Uploader
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper
import com.zalnotra.pickupservice.threepl.core.data.FileHelper
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.CourierInfoMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.LoginMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.choice.EventMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.ParcelEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.RunsheetEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.StopEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.model.event.ArrivedPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.worker.CancelOfflineArriveUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineArriveUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflinePickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineSkipUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApi
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiServiceImpl
import com.zalnotra.pickupservice.threepl.core.network.FleetApi
import com.zalnotra.pickupservice.threepl.core.network.FleetApiServiceImpl
import gateway.GatewayServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mtopsdk.mtop.domain.EnvModeEnum
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The choice jobs against the replacement gateway (stubs/gateway) on loopback, with the app's
 * repositories and use cases on an in-memory Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoiceJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gateway = GatewayServer.start(0, SEED)
    private val db = Room.inMemoryDatabaseBuilder(app, ChoiceDatabase::class.java).build()
    private val accountMgr: AccountMgrImpl
    private val api: ChoiceApiServiceImpl
    private val appConfigMgr = AppConfigMgr(app)
    private val location = LocationHelperImpl(app, Gson())
    private val stops: StopRepositoryImpl
    private val runsheets: RunsheetRepositoryImpl
    private val warehouses: WarehouseRepositoryImpl
    private val events: EventRepositoryImpl

    init {
        System.setProperty("gateway.url", gateway.url())
        LexGlobal.sApplication = app
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build()) // what LPSApp's Configuration.Provider gives on demand
        EnvComponentUtils.sApplication = app
        MTopInstance.init(EnvModeEnum.ONLINE, "test")
        accountMgr = AccountMgrImpl()
        val fleet = FleetApiServiceImpl(FleetApi.instance())
        runBlocking {
            UserRepositoryImpl(fleet, LoginMapper(CourierInfoMapper()), accountMgr, I18NMgrImpl(), EncryptionHelper())
                .login("courier01", "secret")
        }
        api = ChoiceApiServiceImpl(ChoiceApi.instance())
        val mapper = StopEntityMapper()
        stops = StopRepositoryImpl(api, db.runsheetDao(), db.stopDetailsDao(), db.stopDao(), db.parcelDao(), mapper, accountMgr)
        runsheets = RunsheetRepositoryImpl(
            Dispatchers.IO, api, db.runsheetDao(), db.runsheetDetailsDao(), db.stopDao(), db.stopDetailsDao(),
            db.parcelDao(), RunsheetEntityMapper(), mapper, ParcelEntityMapper(), accountMgr, appConfigMgr
        )
        warehouses = WarehouseRepositoryImpl(api, db.runsheetDetailsDao(), accountMgr)
        events = EventRepositoryImpl(accountMgr, db.eventDao(), EventMapper())
    }

    @After
    fun tearDown() {
        db.close()
        gateway.stop()
    }

    private fun calls(api: String) = gateway.state().calls().count { it[0].endsWith(api) }

    @Test
    fun downloadsStopsPageByPageAndDropsCancelledParcels() = runBlocking {
        val runsheet = runsheets.fetchLatestRunsheets().single()
        val emitted = DownloadPendingStopsUseCaseImpl(runsheets, stops, appConfigMgr).execute(runsheet).toList()
        // 5 parcels at 2 a page: the third page is the last one and is not lost
        val counts = mapOf("9101" to 5, "9102" to 2, "9103" to 1)
        assertEquals(counts, emitted.filter { it.downloadProgress == null }.associate { it.stop.batchId to it.parcelCount })
        // the progress knows the total once the last page is found
        assertEquals(counts, emitted.mapNotNull { d -> d.downloadProgress?.total?.takeIf { it > 0 }?.let { d.stop.batchId to it } }.toMap())
        RemoveCanceledParcelUseCaseImpl(runsheets).execute()
        val search = SearchStopsUseCaseImpl(stops)
        assertEquals(mapOf("9101" to 5, "9102" to 1, "9103" to 1), search.execute(null).associate { it.stop.batchId to it.parcelCount })
        assertEquals(listOf("Lucky Gadgets"), search.execute("lucky").map { it.stop.stopName })
    }

    @Test
    fun arrivesAtAStop() = runBlocking {
        val runsheet = runsheets.fetchLatestRunsheets().single()
        stops.arrive("9101", runsheet.id, 1000L, location.getCurrentLocationImmediately())
        assertEquals(1, calls("batch.arrived"))
        assertTrue(stops.hasArrived("9101"))
        assertEquals("", stops.getBatchDetails("9101")?.arrivedOfflineId)
    }

    @Test
    fun replayGoesBatchByBatchAndCancelsAnArriveOfADoneBatchAfterThreeTries() = runBlocking {
        val rid = runsheets.fetchLatestRunsheets().single().id
        fun arriveEvent(batchId: String, retry: Int, time: Long) = Event(
            type = EventType.Arrive, payload = ArrivedPayload(batchId, rid, time).toJson(),
            batchId = batchId, time = time, retry = retry
        )
        // 9103 was finished while its arrival kept failing
        db.stopDetailsDao().upsert(BatchDetailsEntity("9103", arrivedTime = 1, arrivedOfflineId = "e", completedTime = 5))
        val done = arriveEvent("9103", 3, 1)
        // 9999 is unknown to the server: its arrival fails and holds back the later event of that batch
        val refused = arriveEvent("9999", 0, 2)
        val heldBack = arriveEvent("9999", 0, 3)
        val fine = arriveEvent("9101", 0, 4)
        listOf(done, refused, heldBack, fine).forEach { events.enqueue(it) }

        worker().doWork()

        val after = db.eventDao().getQueue(accountMgr.getAccount()!!.accountId).associateBy { it.id }
        assertEquals(EventStatus.Cancel.value, after.getValue(done.id).status)
        assertEquals("", stops.getBatchDetails("9103")?.arrivedOfflineId)
        assertEquals(EventStatus.Waiting.value to 1, after.getValue(refused.id).let { it.status to it.retry })
        assertTrue(after.getValue(refused.id).error.isNotEmpty())
        assertEquals(EventStatus.Waiting.value to 0, after.getValue(heldBack.id).let { it.status to it.retry })
        assertEquals(EventStatus.Done.value, after.getValue(fine.id).status)
        assertEquals(2, calls("batch.arrived"))
    }

    @Test
    fun warehouseArrivalResumesAtTheStepNotYetSynced() = runBlocking {
        val rid = runsheets.fetchLatestRunsheets().single().id
        warehouses.setRunsheetHasWarehouse(rid)
        // an earlier attempt got through arrivedHub only
        api.arriveWarehouse(rid, null, 1L, emptyList())
        db.runsheetDetailsDao().upsert(db.runsheetDetailsDao().get(rid)!!.copy(timeSyncArrivedWarehouse = 1L))

        warehouses.arriveWarehouse(rid, null, 2L, emptyList())

        assertEquals(listOf(1, 1, 1), listOf("arrivedHub", "startUnloading", "finishUnloading").map { calls(it) })
        assertEquals("DONE", gateway.state().runsheetStatus(rid))
        assertEquals(emptyList<String>(), warehouses.getNotSubmittedRunsheetIds())
    }

    private fun worker(): SyncWorker {
        val files = FileHelper(app, Dispatchers.IO)
        val oss = uploads()
        return SyncWorker(
            app, workerParams(), stops, events, SyncOfflineArriveUseCase(stops, location), CancelOfflineArriveUseCase(stops),
            SyncOfflineSkipUseCase(stops, SkipRequestHelper(db.stopDao(), db.parcelDao(), files, oss)),
            SyncOfflinePickupUseCase(stops, FinishRequestHelper(oss, files)),
            SyncOfflineWarehouseUseCase(warehouses, oss)
        )
    }

    private fun uploads() = OssHelperImpl(
        Dispatchers.IO, OssRepositoryImpl(OssDatabase.getInstance(app).ossDao(), Uploader()), OssFactory(app)
    )

    private companion object {
        val SEED = """
        {"pageSize": 2, "appConfig": {"latestVersion": "1.0.0", "forcedUpdate": false},
         "couriers": [{"account": "courier01", "accountId": "10001", "name": "Ana Tan", "active": true,
           "resetPasswordRequired": false, "courier": {"courierId": "C1", "name": "Ana Tan", "imageFileUrl": ""}}],
         "reasons": {"SKIP": [{"id": 1, "code": "SELLER_CLOSED", "name": "Seller closed"}], "PICKUP": [], "RETURN": []},
         "warehouses": [{"nodeName": "Tuas Sort Centre", "nodeUcode": "WH-1", "address": "8 Tuas Avenue", "geo": {"lat": 1.3, "lon": 103.6}}],
         "runsheets": [{"id": 7001, "courierAccountId": "10001", "status": "IN_PROGRESS", "updatedAt": 1, "destination": "WH-1",
           "pickupStops": [
             ${stop(31, 9101, "Lucky Gadgets", 5, cancelled = 0)},
             ${stop(32, 9102, "Mega Books", 2, cancelled = 1)},
             ${stop(33, 9103, "Tidy Homes", 1, cancelled = 0)}]}]}
        """

        fun stop(id: Int, batchId: Int, name: String, parcels: Int, cancelled: Int): String {
            val list = (1..parcels).joinToString(",") {
                val action = if (it <= cancelled) "CANCEL" else "READY"
                """{"trackingNumber": "TN$batchId-$it", "orderNumber": "O$batchId-$it", "action": "$action", "updatedAt": $it}"""
            }
            return """{"id": $id, "batchId": $batchId, "extId": "S-$batchId", "name": "$name", "address": "$id Ubi Road",
              "phone": "+65611", "warehousePhone": "+65600", "timeslot": "09:00-12:00", "type": "SELLER",
              "geo": {"latitude": 1.3, "longitude": 103.8}, "opsHours": {"from": "08:00", "to": "18:00"},
              "contactPhoneId": 1, "contactWarehouseId": 2, "updatedAt": 10, "pickupSequence": 1, "parcels": [$list]}"""
        }
    }
}
