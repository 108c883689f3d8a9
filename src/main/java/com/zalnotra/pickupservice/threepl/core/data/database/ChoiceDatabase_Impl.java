/*
 * Defines the SQLite schema for runsheets, a warehouse record per runsheet, batches with a
 * full-text index, batch details, parcels, pickup details, events and reasons, and hands out one
 * shared DAO per entity. Room's open helper drives the delegate built in createOpenHelper: it
 * creates the tables on first open, checks or migrates them on version changes, and turns on
 * foreign keys on every open. Deletes cascade from runsheet to batch, and from batch to
 * batch_details and parcel, and from parcel to pickup_details. The invalidation tracker watches
 * the same nine tables that clearAllTables empties. Each DAO is created lazily on first request
 * and reused afterwards.
 */
package com.zalnotra.pickupservice.threepl.core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao_Impl;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates for ChoiceDatabase; it owns the open-helper callbacks,
 * the change tracker, and eight lazily built DAO singletons guarded by this instance's monitor.
 */
@SuppressWarnings("unchecked")
public final class ChoiceDatabase_Impl extends ChoiceDatabase {
  /**
   * Each of the eight DAO fields starts null and is set at most once under synchronized(this);
   * volatile makes the unlocked first read in the getters see a fully constructed DAO.
   */
  private volatile RunsheetDao _runsheetDao;

  private volatile WarehouseDao _warehouseDao;

  private volatile BatchDao _batchDao;

  private volatile BatchDetailsDao _batchDetailsDao;

  private volatile ParcelDao _parcelDao;

  private volatile PickupDetailsDao _pickupDetailsDao;

  private volatile EventDao _eventDao;

  private volatile ReasonDao _reasonDao;

  /**
   * Builds the open helper without opening the file; Room opens the database later and runs the
   * delegate callbacks below in the order it needs: create, migrate or validate, then open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate reports schema version 6; RoomOpenHelper compares the stored identity hash with
    // the two strings passed after it and calls onValidateSchema when a migration has run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `runsheet` (`runsheetId` TEXT NOT NULL, `status` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `accountId` TEXT NOT NULL, PRIMARY KEY(`runsheetId`))");
        // Keyed by runsheetId like runsheet, but with no foreign key, so deleting a runsheet
        // leaves its warehouse row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `warehouse` (`runsheetId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `timeInit` INTEGER NOT NULL, `timeSubmit` INTEGER NOT NULL, `arrivedOfflineId` TEXT NOT NULL, `timeSyncArrivedWarehouse` INTEGER NOT NULL, `timeSyncStartWarehouse` INTEGER NOT NULL, `timeSyncFinishWarehouse` INTEGER NOT NULL, PRIMARY KEY(`runsheetId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batch` (`batchId` TEXT NOT NULL, `stopId` TEXT NOT NULL, `extId` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `timeslot` TEXT NOT NULL, `contactPhoneId` TEXT NOT NULL, `contactWarehouseId` TEXT NOT NULL, `geo` TEXT NOT NULL, `opsHours` TEXT NOT NULL, `type` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `warehousePhone` TEXT NOT NULL, `runsheetId` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`batchId`), FOREIGN KEY(`runsheetId`) REFERENCES `runsheet`(`runsheetId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column of the foreign key keeps the cascade from runsheet from
        // scanning the whole batch table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_runsheetId` ON `batch` (`runsheetId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_stopId` ON `batch` (`stopId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_normalizedName` ON `batch` (`normalizedName`)");
        // The composite index can serve lookups on normalizedName alone and on the name and
        // address pair together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_batch_normalizedName_normalizedAddress` ON `batch` (`normalizedName`, `normalizedAddress`)");
        // content=`batch` makes this an external-content FTS4 table: it stores only the index,
        // reads text back from batch by rowid, and uses batch's rowid as its docid.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `batch_fts` USING FTS4(`extId` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)");
        // Old entries are removed BEFORE the row changes, because FTS4 reads the content row's
        // current values to know which terms to delete; after the change the old text is gone.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_UPDATE BEFORE UPDATE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_DELETE BEFORE DELETE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END");
        // Together with the BEFORE UPDATE trigger, an update becomes delete-old then insert-new,
        // so the index always mirrors the current extId, normalizedName and normalizedAddress.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE AFTER UPDATE ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT AFTER INSERT ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END");
        // The primary key is also the foreign key, so a batch has at most one details row and
        // deleting the batch deletes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_details` (`batchId` TEXT NOT NULL, `pickupCount` INTEGER NOT NULL, `skipCount` INTEGER NOT NULL, `arrivedTime` INTEGER NOT NULL, `arrivedOfflineId` TEXT NOT NULL, `completedTime` INTEGER NOT NULL, `completedOfflineId` TEXT NOT NULL, `skippedTime` INTEGER NOT NULL, `skippedOfflineId` TEXT NOT NULL, `skipFilename` TEXT NOT NULL, `completedFilename` TEXT NOT NULL, PRIMARY KEY(`batchId`), FOREIGN KEY(`batchId`) REFERENCES `batch`(`batchId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parcels are keyed by tracking number, so the same tracking number cannot be stored under
        // two batches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parcel` (`trackingNumber` TEXT NOT NULL, `batchId` TEXT NOT NULL, `orderNumber` TEXT NOT NULL, `action` TEXT NOT NULL, `isDG` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`trackingNumber`), FOREIGN KEY(`batchId`) REFERENCES `batch`(`batchId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_batchId` ON `parcel` (`batchId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_orderNumber` ON `parcel` (`orderNumber`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_batchId_trackingNumber` ON `parcel` (`batchId`, `trackingNumber`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_parcel_batchId_orderNumber` ON `parcel` (`batchId`, `orderNumber`)");
        // One-to-one with parcel through the shared trackingNumber key; skipReason is the only
        // column in the whole schema that accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_details` (`trackingNumber` TEXT NOT NULL, `status` TEXT NOT NULL, `skipReason` TEXT, `completedTime` INTEGER NOT NULL, `device` TEXT NOT NULL, PRIMARY KEY(`trackingNumber`), FOREIGN KEY(`trackingNumber`) REFERENCES `parcel`(`trackingNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // batchId here has no foreign key, so events are not removed when their batch is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, `status` TEXT NOT NULL, `batchId` TEXT NOT NULL, `retry` INTEGER NOT NULL, `time` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `error` TEXT NOT NULL, `accountId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reasons` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `reasonType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room reads the identity hash from this table on open; INSERT OR REPLACE keeps a single
        // row when the create step runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must equal the first hash passed to RoomOpenHelper, or opening the database
        // fails with an integrity error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d5dd210e0cf627442b6da97e024e73a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `runsheet`");
        _db.execSQL("DROP TABLE IF EXISTS `warehouse`");
        _db.execSQL("DROP TABLE IF EXISTS `batch_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `batch`");
        _db.execSQL("DROP TABLE IF EXISTS `batch_details`");
        _db.execSQL("DROP TABLE IF EXISTS `parcel`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_details`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `reasons`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded before
        // use.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear about the destructive migration only after every table has been
            // dropped.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before anything else so code reached from the tracker setup and the callbacks can
        // use the database.
        mDatabase = _db;
        // SQLite starts each connection with foreign keys off; without this the cascades and
        // reference checks declared above would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking that lets observers learn which tables were written.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they see a database with foreign keys on and tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_UPDATE BEFORE UPDATE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_BEFORE_DELETE BEFORE DELETE ON `batch` BEGIN DELETE FROM `batch_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_UPDATE AFTER UPDATE ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_batch_fts_AFTER_INSERT AFTER INSERT ON `batch` BEGIN INSERT INTO `batch_fts`(`docid`, `extId`, `normalizedName`, `normalizedAddress`) VALUES (NEW.`rowid`, NEW.`extId`, NEW.`normalizedName`, NEW.`normalizedAddress`); END");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRunsheet = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type affinity, notNull, primary-key position and default value;
        // position 1 marks the first key column and 0 marks a column outside the key, e.g.
        // runsheetId gets TEXT, true, 1.
        _columnsRunsheet.put("runsheetId", new TableInfo.Column("runsheetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunsheet.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunsheet.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunsheet.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunsheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunsheet = new HashSet<TableInfo.Index>(0);
        // TableInfo equality covers columns, foreign keys and indices, so a changed index alone is
        // enough to fail validation.
        final TableInfo _infoRunsheet = new TableInfo("runsheet", _columnsRunsheet, _foreignKeysRunsheet, _indicesRunsheet);
        final TableInfo _existingRunsheet = TableInfo.read(_db, "runsheet");
        // A missing table reads back as an empty TableInfo, which does not equal the expected one,
        // so it fails here as well.
        if (!_infoRunsheet.equals(_existingRunsheet)) {
          return new RoomOpenHelper.ValidationResult(false, "runsheet(com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity).\n"
                  + " Expected:\n" + _infoRunsheet + "\n"
                  + " Found:\n" + _existingRunsheet);
        }
        final HashMap<String, TableInfo.Column> _columnsWarehouse = new HashMap<String, TableInfo.Column>(8);
        _columnsWarehouse.put("runsheetId", new TableInfo.Column("runsheetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("timeInit", new TableInfo.Column("timeInit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("timeSubmit", new TableInfo.Column("timeSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("arrivedOfflineId", new TableInfo.Column("arrivedOfflineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("timeSyncArrivedWarehouse", new TableInfo.Column("timeSyncArrivedWarehouse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("timeSyncStartWarehouse", new TableInfo.Column("timeSyncStartWarehouse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("timeSyncFinishWarehouse", new TableInfo.Column("timeSyncFinishWarehouse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarehouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouse = new TableInfo("warehouse", _columnsWarehouse, _foreignKeysWarehouse, _indicesWarehouse);
        final TableInfo _existingWarehouse = TableInfo.read(_db, "warehouse");
        if (!_infoWarehouse.equals(_existingWarehouse)) {
          return new RoomOpenHelper.ValidationResult(false, "warehouse(com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity).\n"
                  + " Expected:\n" + _infoWarehouse + "\n"
                  + " Found:\n" + _existingWarehouse);
        }
        // Virtual tables are checked through FtsTableInfo by column names and the options parsed
        // from the create SQL, not by column types.
        final HashSet<String> _columnsBatchFts = new HashSet<String>(3);
        _columnsBatchFts.add("extId");
        _columnsBatchFts.add("normalizedName");
        _columnsBatchFts.add("normalizedAddress");
        // The SQL must match the statement in createAllTables, because options such as
        // content=`batch` are compared.
        final FtsTableInfo _infoBatchFts = new FtsTableInfo("batch_fts", _columnsBatchFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `batch_fts` USING FTS4(`extId` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `normalizedAddress` TEXT NOT NULL, content=`batch`)");
        final FtsTableInfo _existingBatchFts = FtsTableInfo.read(_db, "batch_fts");
        if (!_infoBatchFts.equals(_existingBatchFts)) {
          return new RoomOpenHelper.ValidationResult(false, "batch_fts(com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntityFTS).\n"
                  + " Expected:\n" + _infoBatchFts + "\n"
                  + " Found:\n" + _existingBatchFts);
        }
        final HashMap<String, TableInfo.Column> _columnsBatch = new HashMap<String, TableInfo.Column>(18);
        _columnsBatch.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("extId", new TableInfo.Column("extId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("timeslot", new TableInfo.Column("timeslot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("contactPhoneId", new TableInfo.Column("contactPhoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("contactWarehouseId", new TableInfo.Column("contactWarehouseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("geo", new TableInfo.Column("geo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("opsHours", new TableInfo.Column("opsHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("warehousePhone", new TableInfo.Column("warehousePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("runsheetId", new TableInfo.Column("runsheetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("normalizedName", new TableInfo.Column("normalizedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("normalizedAddress", new TableInfo.Column("normalizedAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatch.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatch = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, then child
        // and parent columns; these must match the constraint declared for batch.
        _foreignKeysBatch.add(new TableInfo.ForeignKey("runsheet", "CASCADE", "NO ACTION", Arrays.asList("runsheetId"), Arrays.asList("runsheetId")));
        final HashSet<TableInfo.Index> _indicesBatch = new HashSet<TableInfo.Index>(4);
        // Arguments are the index name, the unique flag, the columns and their sort orders; each
        // list pairs up by position, e.g. the two ASC entries for the composite index below.
        _indicesBatch.add(new TableInfo.Index("index_batch_runsheetId", false, Arrays.asList("runsheetId"), Arrays.asList("ASC")));
        _indicesBatch.add(new TableInfo.Index("index_batch_stopId", false, Arrays.asList("stopId"), Arrays.asList("ASC")));
        _indicesBatch.add(new TableInfo.Index("index_batch_normalizedName", false, Arrays.asList("normalizedName"), Arrays.asList("ASC")));
        _indicesBatch.add(new TableInfo.Index("index_batch_normalizedName_normalizedAddress", false, Arrays.asList("normalizedName", "normalizedAddress"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBatch = new TableInfo("batch", _columnsBatch, _foreignKeysBatch, _indicesBatch);
        final TableInfo _existingBatch = TableInfo.read(_db, "batch");
        if (!_infoBatch.equals(_existingBatch)) {
          return new RoomOpenHelper.ValidationResult(false, "batch(com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity).\n"
                  + " Expected:\n" + _infoBatch + "\n"
                  + " Found:\n" + _existingBatch);
        }
        final HashMap<String, TableInfo.Column> _columnsBatchDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsBatchDetails.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("pickupCount", new TableInfo.Column("pickupCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("skipCount", new TableInfo.Column("skipCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("arrivedTime", new TableInfo.Column("arrivedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("arrivedOfflineId", new TableInfo.Column("arrivedOfflineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("completedTime", new TableInfo.Column("completedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("completedOfflineId", new TableInfo.Column("completedOfflineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("skippedTime", new TableInfo.Column("skippedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("skippedOfflineId", new TableInfo.Column("skippedOfflineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("skipFilename", new TableInfo.Column("skipFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchDetails.put("completedFilename", new TableInfo.Column("completedFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatchDetails = new HashSet<TableInfo.ForeignKey>(1);
        // Referenced by batchId, so dropping or renaming that batch column would break this check
        // as well as the batch one.
        _foreignKeysBatchDetails.add(new TableInfo.ForeignKey("batch", "CASCADE", "NO ACTION", Arrays.asList("batchId"), Arrays.asList("batchId")));
        final HashSet<TableInfo.Index> _indicesBatchDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatchDetails = new TableInfo("batch_details", _columnsBatchDetails, _foreignKeysBatchDetails, _indicesBatchDetails);
        final TableInfo _existingBatchDetails = TableInfo.read(_db, "batch_details");
        if (!_infoBatchDetails.equals(_existingBatchDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "batch_details(com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity).\n"
                  + " Expected:\n" + _infoBatchDetails + "\n"
                  + " Found:\n" + _existingBatchDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsParcel = new HashMap<String, TableInfo.Column>(6);
        _columnsParcel.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isDG", new TableInfo.Column("isDG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParcel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysParcel.add(new TableInfo.ForeignKey("batch", "CASCADE", "NO ACTION", Arrays.asList("batchId"), Arrays.asList("batchId")));
        final HashSet<TableInfo.Index> _indicesParcel = new HashSet<TableInfo.Index>(4);
        _indicesParcel.add(new TableInfo.Index("index_parcel_batchId", false, Arrays.asList("batchId"), Arrays.asList("ASC")));
        _indicesParcel.add(new TableInfo.Index("index_parcel_orderNumber", false, Arrays.asList("orderNumber"), Arrays.asList("ASC")));
        _indicesParcel.add(new TableInfo.Index("index_parcel_batchId_trackingNumber", false, Arrays.asList("batchId", "trackingNumber"), Arrays.asList("ASC", "ASC")));
        _indicesParcel.add(new TableInfo.Index("index_parcel_batchId_orderNumber", false, Arrays.asList("batchId", "orderNumber"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoParcel = new TableInfo("parcel", _columnsParcel, _foreignKeysParcel, _indicesParcel);
        final TableInfo _existingParcel = TableInfo.read(_db, "parcel");
        if (!_infoParcel.equals(_existingParcel)) {
          return new RoomOpenHelper.ValidationResult(false, "parcel(com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity).\n"
                  + " Expected:\n" + _infoParcel + "\n"
                  + " Found:\n" + _existingParcel);
        }
        final HashMap<String, TableInfo.Column> _columnsPickupDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsPickupDetails.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here matches the plain TEXT declaration; changing either one alone fails
        // validation.
        _columnsPickupDetails.put("skipReason", new TableInfo.Column("skipReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupDetails.put("completedTime", new TableInfo.Column("completedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupDetails.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupDetails = new HashSet<TableInfo.ForeignKey>(1);
        // Parent is parcel through trackingNumber, so pickup details hang off parcels, not batches
        // directly.
        _foreignKeysPickupDetails.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("trackingNumber"), Arrays.asList("trackingNumber")));
        final HashSet<TableInfo.Index> _indicesPickupDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupDetails = new TableInfo("pickup_details", _columnsPickupDetails, _foreignKeysPickupDetails, _indicesPickupDetails);
        final TableInfo _existingPickupDetails = TableInfo.read(_db, "pickup_details");
        if (!_infoPickupDetails.equals(_existingPickupDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "pickup_details(com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity).\n"
                  + " Expected:\n" + _infoPickupDetails + "\n"
                  + " Found:\n" + _existingPickupDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(10);
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("retry", new TableInfo.Column("retry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // event declares no foreign keys or indices, so the expected sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsReasons = new HashMap<String, TableInfo.Column>(4);
        _columnsReasons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReasons.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReasons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReasons.put("reasonType", new TableInfo.Column("reasonType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReasons = new TableInfo("reasons", _columnsReasons, _foreignKeysReasons, _indicesReasons);
        final TableInfo _existingReasons = TableInfo.read(_db, "reasons");
        if (!_infoReasons.equals(_existingReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "reasons(com.zalnotra.pickupservice.threepl.core.data.database.entity.ReasonEntity).\n"
                  + " Expected:\n" + _infoReasons + "\n"
                  + " Found:\n" + _existingReasons);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d5dd210e0cf627442b6da97e024e73a", "fbe42573536fc1f35fe61d4eeda4b41c");
    // config.name selects the database file; the callback built above is what the open helper
    // invokes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the underlying SQLite implementation can
    // be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("batch_fts", "batch");
    // No database views are declared, so the view map stays empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "runsheet","warehouse","batch_fts","batch","batch_details","parcel","pickup_details","event","reasons");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the parent tables can be emptied before their
      // children without failing part-way.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `runsheet`");
      _db.execSQL("DELETE FROM `warehouse`");
      // batch_fts is cleared explicitly as well, alongside the delete triggers on batch.
      _db.execSQL("DELETE FROM `batch_fts`");
      _db.execSQL("DELETE FROM `batch`");
      _db.execSQL("DELETE FROM `batch_details`");
      _db.execSQL("DELETE FROM `parcel`");
      _db.execSQL("DELETE FROM `pickup_details`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `reasons`");
      // Without this, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      // Forces a full WAL checkpoint; the returned cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RunsheetDao.class, RunsheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WarehouseDao.class, WarehouseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchDao.class, BatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchDetailsDao.class, BatchDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParcelDao.class, ParcelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupDetailsDao.class, PickupDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReasonDao.class, ReasonDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RunsheetDao runsheetDao() {
    if (_runsheetDao != null) {
      return _runsheetDao;
    } else {
      synchronized(this) {
        if(_runsheetDao == null) {
          _runsheetDao = new RunsheetDao_Impl(this);
        }
        return _runsheetDao;
      }
    }
  }

  @Override
  public WarehouseDao runsheetDetailsDao() {
    if (_warehouseDao != null) {
      return _warehouseDao;
    } else {
      synchronized(this) {
        if(_warehouseDao == null) {
          _warehouseDao = new WarehouseDao_Impl(this);
        }
        return _warehouseDao;
      }
    }
  }

  @Override
  public BatchDao stopDao() {
    if (_batchDao != null) {
      return _batchDao;
    } else {
      synchronized(this) {
        if(_batchDao == null) {
          _batchDao = new BatchDao_Impl(this);
        }
        return _batchDao;
      }
    }
  }

  @Override
  public BatchDetailsDao stopDetailsDao() {
    if (_batchDetailsDao != null) {
      return _batchDetailsDao;
    } else {
      synchronized(this) {
        if(_batchDetailsDao == null) {
          _batchDetailsDao = new BatchDetailsDao_Impl(this);
        }
        return _batchDetailsDao;
      }
    }
  }

  @Override
  public ParcelDao parcelDao() {
    if (_parcelDao != null) {
      return _parcelDao;
    } else {
      synchronized(this) {
        if(_parcelDao == null) {
          _parcelDao = new ParcelDao_Impl(this);
        }
        return _parcelDao;
      }
    }
  }

  @Override
  public PickupDetailsDao pickupDetailsDao() {
    if (_pickupDetailsDao != null) {
      return _pickupDetailsDao;
    } else {
      synchronized(this) {
        if(_pickupDetailsDao == null) {
          _pickupDetailsDao = new PickupDetailsDao_Impl(this);
        }
        return _pickupDetailsDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ReasonDao reasonDao() {
    if (_reasonDao != null) {
      return _reasonDao;
    } else {
      synchronized(this) {
        if(_reasonDao == null) {
          _reasonDao = new ReasonDao_Impl(this);
        }
        return _reasonDao;
      }
    }
  }
}
