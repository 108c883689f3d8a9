/*
 * Holds Room's schema migrations from version 1 up to 6, each running raw SQL on the open
 * database. Several of them rebuild batch_fts, an FTS4 external-content index over batch, which
 * triggers keep in step using the batch rowid. When its column set changes, the index table is
 * created under a temporary name, swapped in, and repopulated with the FTS rebuild command. After
 * each step the resulting schema has to match what Room expects from the entities at that version.
 */
package com.zalnotra.pickupservice.threepl.core.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * Room selects a migration by its start and end versions. A version-1 file runs all five of
     * these objects in order.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A NOT NULL column added by ALTER TABLE needs a DEFAULT, so existing batch rows
            // receive an empty string instead of violating the constraint.
            db.execSQL("ALTER TABLE `batch` ADD COLUMN `normalizedName` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE `batch` ADD COLUMN `extId` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE `batch` ADD COLUMN `normalizedAddress` TEXT NOT NULL DEFAULT ''")
            // content=batch makes this table store only the index. It reads column text from the
            // batch row whose rowid equals the docid.
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `batch_fts` USING FTS4(`normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)")
            // BEFORE triggers delete the old index entry while the OLD values are still in batch.
            // AFTER triggers insert the new entry, so an update becomes a delete followed by an
            // insert.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_UPDATE BEFORE UPDATE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_DELETE BEFORE DELETE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE AFTER UPDATE ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT AFTER INSERT ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_stopId` ON `batch` (`stopId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_normalizedName` ON `batch` (`normalizedName`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_normalizedName_normalizedAddress` ON `batch` (`normalizedName`, `normalizedAddress`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_orderNumber` ON `parcel` (`orderNumber`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_batchId_trackingNumber` ON `parcel` (`batchId`, `trackingNumber`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_batchId_orderNumber` ON `parcel` (`batchId`, `orderNumber`)")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing batch rows start with an empty syncStatus.
            db.execSQL("ALTER TABLE `batch` ADD COLUMN `syncStatus` TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // An FTS4 virtual table cannot gain columns through ALTER. The version with stopId is
            // therefore built beside the old one under batch_fts_new.
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `batch_fts_new` USING FTS4(`stopId` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)")
            // The triggers on batch name batch_fts in their bodies, so they are dropped before the
            // old table is dropped and the new one is renamed into its place.
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_BEFORE_UPDATE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_BEFORE_DELETE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT")
            db.execSQL("DROP TABLE `batch_fts`")
            db.execSQL("ALTER TABLE `batch_fts_new` RENAME TO `batch_fts`")
            // The recreated triggers now also copy stopId into the index for each inserted or
            // updated batch row.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE AFTER UPDATE ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `stopId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`stopId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT AFTER INSERT ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `stopId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`stopId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            // The new table starts empty. This special insert re-reads every existing batch row
            // into the index.
            db.execSQL("INSERT INTO `batch_fts`(`batch_fts`) VALUES('rebuild')")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Repeats the swap from MIGRATION_3_4, with extId replacing stopId as the first
            // indexed column. The table built in version 4 is discarded here.
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `batch_fts_new` USING FTS4(`extId` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_BEFORE_UPDATE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_BEFORE_DELETE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE")
            db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT")
            db.execSQL("DROP TABLE `batch_fts`")
            db.execSQL("ALTER TABLE `batch_fts_new` RENAME TO `batch_fts`")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE AFTER UPDATE ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT AFTER INSERT ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END")
            // Without this rebuild, batch rows that existed before the migration would not be
            // searchable until they are next updated.
            db.execSQL("INSERT INTO `batch_fts`(`batch_fts`) VALUES('rebuild')")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing pickup_details rows get an empty device value.
            db.execSQL("ALTER TABLE `pickup_details` ADD COLUMN `device` TEXT NOT NULL DEFAULT ''")
        }
    }
}
