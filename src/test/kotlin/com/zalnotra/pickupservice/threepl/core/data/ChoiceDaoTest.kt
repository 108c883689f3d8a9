/*
 * Exercises the Room database behind the choice screens. The tests cover DAO queries on an
 * in-memory instance, the upgrade of an on-disk file rewound to the version-3 schema, full-text
 * search over batches, and the pickup and unpickup use cases over ScanRepositoryImpl. seed writes
 * one runsheet for account acc, with batch 101 at stop 7 and batch 102 at stop 8. It also writes
 * three parcels: LBX1 and LBX2 in 101, and LBX3 in 102. Most tests start from that data.
 */
package com.zalnotra.pickupservice.threepl.core.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoiceDaoTest {
    /**
     * In-memory, and built once per test instance, so nothing carries over between tests. The
     * migration test uses its own named file instead.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), ChoiceDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    /**
     * Takes the database as a parameter so the migration test can seed its file-based instance
     * with the same rows.
     */
    private fun seed(db: ChoiceDatabase = this.db) = runBlocking {
        db.runsheetDao().upsert(RunsheetEntity("11", "IN_PROGRESS", 1L, "acc"))
        db.stopDao().upsert(
            listOf(
                BatchEntity(batchId = "101", stopId = "7", extId = "E1", name = "Green Grocer", normalizedName = "green grocer", normalizedAddress = "main street", updatedAt = 1, runsheetId = "11"),
                BatchEntity(batchId = "102", stopId = "8", extId = "E2", name = "Blue Books", normalizedName = "blue books", normalizedAddress = "harbour road", updatedAt = 1, runsheetId = "11"),
            )
        )
        // LBX3 sits in batch 102 at stop 8, which the pickup test uses as a parcel from another
        // stop.
        db.parcelDao().upsert(listOf(ParcelEntity("LBX1", "101", "O1", "READY"), ParcelEntity("LBX2", "101", "O2", "READY"), ParcelEntity("LBX3", "102", "O3", "CANCEL")))
    }

    @Test
    fun pendingStopsSkipDoneBatchesAndCountsFollowPickups() = runBlocking {
        seed()
        // Marks 102 as skipped. getAll still returns both batches, and 101 has no details row, so
        // its skippedTime reads null.
        db.stopDetailsDao().upsert(BatchDetailsEntity("102", skippedTime = 5))
        val all = db.stopDao().getAll("acc")
        assertEquals(listOf("101" to null, "102" to 5L), all.map { it.batch.batchId to it.details?.skippedTime })
        db.pickupDetailsDao().upsert(PickupDetailsEntity("LBX1", "PICKED", completedTime = 9))
        // LBX2 also has a details row, but it is UNPICKED. So only LBX1 comes back for stop 7,
        // from both the one-shot query and the Flow query.
        db.pickupDetailsDao().upsert(PickupDetailsEntity("LBX2", "UNPICKED", completedTime = 9))
        assertEquals(listOf("LBX1"), db.pickupDetailsDao().getPickedParcels("7").map { it.parcel.trackingNumber })
        assertEquals(listOf("LBX1"), db.pickupDetailsDao().getPickedParcelsFlow("7").first().map { it.parcel.trackingNumber })
        // Counts the parcels of batch 101 whatever their pickup state: LBX1 and LBX2 give 2.
        assertEquals(2, db.parcelDao().getCountParcelsByBatch("101"))
        // Resolves a tracking number to its batch's stop: LBX3 is in 102, which is at stop 8.
        assertEquals("8", db.parcelDao().getLBXBatchStop("LBX3")?.stopId)
    }

    @Test
    fun aVersionThreeDatabaseOpensUpgradedWithItsStopsStillFoundBySearch() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built, seeded and closed under the current schema first, so the file exists with data
        // before it is rewound.
        Room.databaseBuilder(app, ChoiceDatabase::class.java, "choice.db").build().also { seed(it) }.close()
        // Back to the schema that version 3 had: its full-text table without extId, pickup_details without device.
        SQLiteDatabase.openDatabase(app.getDatabasePath("choice.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            listOf("BEFORE_UPDATE", "BEFORE_DELETE", "AFTER_UPDATE", "AFTER_INSERT").forEach { old.execSQL("DROP TRIGGER room_fts_content_sync_batch_fts_$it") }
            // The four content-sync triggers dropped above write to this table, so they go before
            // it does.
            old.execSQL("DROP TABLE `batch_fts`")
            // External-content FTS4 table: it keeps only the index and reads its rows from batch.
            old.execSQL("CREATE VIRTUAL TABLE `batch_fts` USING FTS4(`normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)")
            // The rebuild command fills the index from batch, so the old-schema file already finds
            // its rows before the upgrade.
            old.execSQL("INSERT INTO `batch_fts`(`batch_fts`) VALUES('rebuild')")
            old.execSQL("ALTER TABLE `pickup_details` DROP COLUMN `device`")
            // user_version 3 is what makes Room treat the file as version 3 and run its migrations
            // from there on the next open.
            old.version = 3
        }
        // Opened through getInstance, so it opens with whatever migrations that path registers.
        // The E2 search below passes only if the upgraded full-text table indexes extId again.
        val upgraded = ChoiceDatabase.getInstance(app)
        try {
            assertEquals(listOf("101"), upgraded.stopDao().search("green*", "acc").map { it.batch.batchId })
            assertEquals(listOf("102"), upgraded.stopDao().search("E2", "acc").map { it.batch.batchId })
        } finally {
            // Closed in finally, so a failed assert does not leave the file open.
            upgraded.close()
        }
    }

    @Test
    fun eventFlowFollowsTheAskedIds() = runBlocking {
        // Only a and b are asked for. They come back in ascending time, b (time 1) before a (time
        // 2), and c is left out.
        db.eventDao().insert(listOf(EventEntity("a", time = 2), EventEntity("b", time = 1), EventEntity("c", time = 3)))
        assertEquals(listOf("b", "a"), db.eventDao().getFlow(listOf("a", "b")).first().map { it.id })
    }

    @Test
    fun ftsSearchMatchesNormalizedNamePrefix() = runBlocking {
        seed()
        // boo* is a prefix query. It matches the normalized name blue books of 102 and not green
        // grocer.
        assertEquals(listOf("102"), db.stopDao().search("boo*", "acc").map { it.batch.batchId })
        // E1 is found through extId, which the full-text table indexes alongside the normalized
        // fields.
        assertEquals(listOf("101"), db.stopDao().search("E1", "acc").map { it.batch.batchId })
        // The same query for another account returns nothing, so the search is limited to the
        // given account.
        assertEquals(emptyList<String>(), db.stopDao().search("boo*", "other").map { it.batch.batchId })
    }

    @Test
    fun pickupAndUnpickupChangeTheCollectedParcels() = runBlocking {
        seed()
        // Dispatchers.IO runs the repository's work off the runBlocking thread.
        val scan = ScanRepositoryImpl(db.parcelDao(), db.pickupDetailsDao(), Dispatchers.IO)
        val picked = LoadPickedParcelsUseCaseImpl(scan)
        assertTrue(PickupUseCaseImpl(scan).execute("7", "LBX1", "helper"))
        // A second scan of the same parcel at the same stop throws LBXAlreadyScanned instead of
        // returning false.
        assertTrue(runCatching { PickupUseCaseImpl(scan).execute("7", "LBX1", "") }.exceptionOrNull() is PickupException.LBXAlreadyScanned)
        // LBX3 belongs to stop 8, so the error names that stop's batch, Blue Books, and the parcel
        // is not picked.
        val other = runCatching { PickupUseCaseImpl(scan).execute("7", "LBX3", "") }.exceptionOrNull()
        assertEquals("Blue Books", (other as PickupException.BarcodeNotInStop).stopName)
        assertEquals(listOf("LBX1"), picked.execute("7"))
        // Unpickup removes LBX1, so the picked list for stop 7 is empty again.
        UnpickupUseCaseImpl(scan).execute("7", "LBX1")
        assertEquals(emptyList<String>(), picked.execute("7"))
    }
}
