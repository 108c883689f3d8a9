/*
 * Wires the app's choice repositories by hand for tests: a gateway server seeded with a JSON
 * document, an in-memory Room database, and an account manager logged in as courier01 through the
 * user repository. Every repository that needs the account then shares that manager. Kotlin runs
 * the property initializers and both init blocks top to bottom, so the gateway URL and WorkManager
 * are set up before the database and network objects are built. The secondary constructor uses
 * SEED and downloads the runsheet at once, while other callers call download themselves. close
 * releases the database and the server.
 */
package com.zalnotra.pickupservice.threepl

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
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
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.CourierInfoMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.LoginMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.choice.EventMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.ParcelEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.RunsheetEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.StopEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper
import com.zalnotra.pickupservice.threepl.core.network.ApiErrorHandler
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApi
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiServiceImpl
import com.zalnotra.pickupservice.threepl.core.network.FleetApi
import com.zalnotra.pickupservice.threepl.core.network.FleetApiServiceImpl
import gateway.GatewayServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mtopsdk.mtop.domain.EnvModeEnum
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The app's choice repositories on an in-memory Room database, logged in to the gateway on loopback, seeded with [seed];
 * the caller downloads the runsheet when it needs it ([download]). With no seed: [SEED], downloaded.
 */
internal class ChoiceRig(seed: String) {
    /**
     * The primary constructor runs first, with every initializer and both init blocks, so download
     * only runs once the rig is logged in and wired.
     */
    constructor() : this(SEED) {
        download()
    }

    val app = ApplicationProvider.getApplicationContext<Application>()
    val gateway = GatewayServer.start(0, seed)

    /**
     * Runs after app and gateway above and before db and the repositories below, because
     * initializers run in the order written, so gateway.url already names this server when the
     * network objects are made.
     */
    init {
        System.setProperty("gateway.url", gateway.url())
        LexGlobal.sApplication = app
        // WorkManager.initialize throws if WorkManager is already set up in the process, hence the
        // check; OfflineHelper later takes WorkManager.getInstance(app).
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    val db = Room.inMemoryDatabaseBuilder(app, ChoiceDatabase::class.java).build()
    val accountMgr: AccountMgrImpl
    val api: ChoiceApiServiceImpl
    val location = LocationHelperImpl(app, Gson())
    val files = FileHelper(app, Dispatchers.IO)
    val stops: StopRepositoryImpl
    val runsheets: RunsheetRepositoryImpl
    val warehouses: WarehouseRepositoryImpl
    val events: EventRepositoryImpl
    /**
     * scan is built from db at declaration; oss keeps its state in the database from
     * OssDatabase.getInstance, which is separate from db and not closed by close().
     */
    val scan = ScanRepositoryImpl(db.parcelDao(), db.pickupDetailsDao(), Dispatchers.IO)
    val oss = OssHelperImpl(Dispatchers.IO, OssRepositoryImpl(OssDatabase.getInstance(app).ossDao(), Uploader()), OssFactory(app))
    val offline: OfflineHelper

    init {
        EnvComponentUtils.sApplication = app
        LazRetrofit.setErrorHandler(ApiErrorHandler()) // as LPSApp does before any API is made
        MTopInstance.init(EnvModeEnum.ONLINE, "test")
        accountMgr = AccountMgrImpl()
        // Login finishes inside runBlocking before api and the repositories are made, and they all
        // receive this same accountMgr.
        runBlocking {
            UserRepositoryImpl(FleetApiServiceImpl(FleetApi.instance()), LoginMapper(CourierInfoMapper()), accountMgr, I18NMgrImpl(), EncryptionHelper())
                .login("courier01", "secret")
        }
        api = ChoiceApiServiceImpl(ChoiceApi.instance())
        // One mapper instance is shared by stops and runsheets.
        val mapper = StopEntityMapper()
        stops = StopRepositoryImpl(api, db.runsheetDao(), db.stopDetailsDao(), db.stopDao(), db.parcelDao(), mapper, accountMgr)
        runsheets = RunsheetRepositoryImpl(
            Dispatchers.IO, api, db.runsheetDao(), db.runsheetDetailsDao(), db.stopDao(), db.stopDetailsDao(),
            db.parcelDao(), RunsheetEntityMapper(), mapper, ParcelEntityMapper(), accountMgr, AppConfigMgr(app)
        )
        warehouses = WarehouseRepositoryImpl(api, db.runsheetDetailsDao(), accountMgr)
        events = EventRepositoryImpl(accountMgr, db.eventDao(), EventMapper())
        offline = OfflineHelper(events, WorkManager.getInstance(app))
    }

    /** The courier's runsheet and its pending stops' parcels, as home downloads them: what the download emitted. */
    fun download() = runBlocking {
        // Fetches the latest runsheets and takes the only one (single() fails unless exactly one
        // comes back; the default seed holds one). It then collects every value the download emits
        // into a list.
        DownloadPendingStopsUseCaseImpl(runsheets, stops, AppConfigMgr(app)).execute(runsheets.fetchLatestRunsheets().single()).toList()
    }

    fun close() {
        // The database is closed before the server stops.
        db.close()
        gateway.stop()
    }

    /**
     * Counts the gateway's recorded calls whose first entry ends with the API name, so a name
     * given without its prefix still matches.
     */
    fun calls(api: String) = gateway.state().calls().count { it[0].endsWith(api) }

    /**
     * Writes a three-byte file of the given name into the cache dir, replacing any earlier one,
     * and returns its path.
     */
    fun photo(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    fun waitFor(what: String, condition: () -> Boolean) {
        // At most 600 turns: each advances the main looper 10 ms of Robolectric time, checks the
        // condition, then sleeps 5 ms so background threads can progress. The checks span at least
        // 3 s of real time before failing.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("never happened: $what")
    }

    /**
     * Builders for the gateway's seed JSON, made by string templates; stop strings are joined with
     * commas into the runsheet's pickupStops.
     */
    companion object {
        /** Courier01 (accountId 10001) with runsheet 7001 of the [stop]s to warehouse WH-1, [pageSize] parcels a page. */
        fun seed(vararg stops: String, pageSize: Int = 20) = """
        {"pageSize": $pageSize, "appConfig": {"latestVersion": "1.0.0", "forcedUpdate": false},
         "couriers": [{"account": "courier01", "accountId": "10001", "name": "Ana Tan", "active": true,
           "resetPasswordRequired": false, "courier": {"courierId": "C1", "name": "Ana Tan", "imageFileUrl": ""}}],
         "reasons": {"SKIP": [{"id": 1, "code": "SELLER_CLOSED", "name": "Seller closed"}], "PICKUP": [], "RETURN": []},
         "warehouses": [{"nodeName": "Tuas Sort Centre", "nodeUcode": "WH-1", "address": "8 Tuas Avenue", "geo": {"lat": 1.3, "lon": 103.6}}],
         "runsheets": [{"id": 7001, "courierAccountId": "10001", "status": "IN_PROGRESS", "updatedAt": 1, "destination": "WH-1",
           "pickupStops": [${stops.joinToString(",")}]}]}
        """

        /** A stop of the [seed] with one batch and its parcels (ready to pick up). */
        fun stop(id: Int, batchId: Int, name: String, vararg trackingNumbers: String): String {
            // updatedAt is the 1-based position, e.g. TN1 and TN2 get 1 and 2, and each order
            // number is O- before its tracking number.
            val parcels = trackingNumbers.mapIndexed { i, tn ->
                """{"trackingNumber": "$tn", "orderNumber": "O-$tn", "action": "READY", "updatedAt": ${i + 1}}"""
            }
            // The ids feed the other fields: stop(31, 9101, ...) yields extId S-9101 and an
            // address starting with 31.
            return """{"id": $id, "batchId": $batchId, "extId": "S-$batchId", "name": "$name", "address": "$id Ubi Road",
              "phone": "+65611", "warehousePhone": "+65600", "timeslot": "09:00-12:00", "type": "SELLER",
              "geo": {"latitude": 1.3, "longitude": 103.8}, "opsHours": {"from": "08:00", "to": "18:00"},
              "contactPhoneId": 1, "contactWarehouseId": 2, "updatedAt": 10, "pickupSequence": 1, "parcels": [${parcels.joinToString(",")}]}"""
        }

        // runsheet 7001, stop 31 (batch 9101) with two parcels, going to warehouse WH-1
        val SEED = seed(stop(31, 9101, "Lucky Gadgets", "TN1", "TN2"))
    }
}
