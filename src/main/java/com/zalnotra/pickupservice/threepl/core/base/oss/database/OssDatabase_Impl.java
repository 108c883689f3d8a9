/*
 * Room database implementation with one table, oss, keyed by file_path. createOpenHelper gives a
 * RoomOpenHelper a delegate that creates, drops and validates that table, and that passes
 * lifecycle events on to the registered callbacks. The configuration's helper factory then builds
 * the actual SQLite helper. The invalidation tracker watches the same oss table. ossDao lazily
 * builds one OssDao_Impl per database object, and clearAllTables empties the table and compacts
 * the file.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao;
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class OssDatabase_Impl extends OssDatabase {
  /**
   * This field is volatile because ossDao reads it outside the lock in its double-checked
   * creation.
   */
  private volatile OssDao _ossDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares the two hash strings passed
    // after the delegate with the value stored in room_master_table to decide whether the file's
    // schema matches, needs migration or is new.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // file_path is the only primary key, so a second row with the same path conflicts, and the
        // DAO's conflict strategy decides what happens. time must not be null, while the other
        // columns may be.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oss` (`file_path` TEXT NOT NULL, `oss_object_key` TEXT, `oss_bucket_name` TEXT, `oss_end_point` TEXT, `biz_type` TEXT, `note` TEXT, `time` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`file_path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written in row 42 must equal the identity hash handed to RoomOpenHelper.
        // Otherwise the next open treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c1f0a7e9b2d4c6e8f1a3b5d7c9e0f24')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on destructive migration. Each callback is told only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `oss`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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
        // mDatabase is set before the tracker is initialised, so the tracker and later queries
        // work on this opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected columns must match OssEntity exactly in name, type affinity, nullability
        // and primary-key position: 1 for file_path and 0 for every other column. Any difference
        // fails validation on open.
        final HashMap<String, TableInfo.Column> _columnsOss = new HashMap<String, TableInfo.Column>(8);
        _columnsOss.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("oss_object_key", new TableInfo.Column("oss_object_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("oss_bucket_name", new TableInfo.Column("oss_bucket_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("oss_end_point", new TableInfo.Column("oss_end_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("biz_type", new TableInfo.Column("biz_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOss.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOss = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOss = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOss = new TableInfo("oss", _columnsOss, _foreignKeysOss, _indicesOss);
        final TableInfo _existingOss = TableInfo.read(_db, "oss");
        // If the table on disk differs, for example note has become NOT NULL, validation fails
        // with a message that shows both table descriptions, and Room refuses to open the
        // database.
        if (!_infoOss.equals(_existingOss)) {
          return new RoomOpenHelper.ValidationResult(false, "oss(com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity).\n"
                  + " Expected:\n" + _infoOss + "\n"
                  + " Found:\n" + _existingOss);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c1f0a7e9b2d4c6e8f1a3b5d7c9e0f24", "a4e2c6b8d0f1e3a5c7b9d2f4e6a8c0b1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // oss is the only observed table, with no shadow tables or views, so only writes to oss reach
    // the tracker's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "oss");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `oss`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint in finally moves write-ahead-log content into the main file. VACUUM runs
      // only outside a transaction, because SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that every type converter the DAO needs was supplied when the
    // database was built.
    _typeConvertersMap.put(OssDao.class, OssDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so both this set and the list below stay empty.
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
  public OssDao ossDao() {
    // Double-checked locking on this instance makes concurrent first calls share one OssDao_Impl.
    if (_ossDao != null) {
      return _ossDao;
    } else {
      synchronized(this) {
        if(_ossDao == null) {
          _ossDao = new OssDao_Impl(this);
        }
        return _ossDao;
      }
    }
  }
}
