/*
 * Stores and reads batch rows in SQLite through Room. BatchDao_Impl binds each BatchEntity field
 * to numbered statement slots to insert, update, delete and upsert rows, and maps cursor rows back
 * into BatchEntity objects for its queries. Each overridden DAO method runs its work through
 * CoroutinesRoom.execute, so the caller suspends while the work runs on Room's executors. Queries
 * that return StopWithDetails or StopWithParcels first read the batch rows and collect their
 * batchId keys. They then fill in the related batch_details or parcel rows with an IN query per
 * chunk of keys, all inside one transaction. The query methods release their pooled statement in
 * the same finally block that closes the cursor.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithDetails;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.StopWithParcels;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of BatchDao over the batch table. It holds one adapter per kind of write,
 * each built once in the constructor and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchDao_Impl extends BatchDao {
  // The database that every adapter, query and transaction here runs against.
  private final RoomDatabase __db;

  // Writes with INSERT OR IGNORE, so a row whose batchId is already stored stays as it was.
  private final EntityInsertionAdapter<BatchEntity> __insertionAdapterOfBatchEntity;

  // Deletes by batchId only; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<BatchEntity> __deletionAdapterOfBatchEntity;

  // Rewrites all 18 columns of the row found by batchId, and aborts on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<BatchEntity> __updateAdapterOfBatchEntity;

  // Tries a plain INSERT first. When that fails on a unique or primary key conflict, it runs a
  // plain UPDATE with the same entity instead.
  private final EntityUpsertionAdapter<BatchEntity> __upsertionAdapterOfBatchEntity;

  // Builds the four adapters against the given database. Their statements are compiled on first
  // use, not here.
  public BatchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchEntity = new EntityInsertionAdapter<BatchEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchEntity entity) {
        // Slots are 1-based and follow the column list in createQuery, so slot 1 is batchId. A
        // null field is bound as SQL NULL, so each of the 18 slots gets a value.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        // Slot 2 holds stopId, the column that getBatches and getBatchesToSync filter on.
        if (entity.getStopId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStopId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getTimeslot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeslot());
        }
        if (entity.getContactPhoneId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContactPhoneId());
        }
        if (entity.getContactWarehouseId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContactWarehouseId());
        }
        if (entity.getGeo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGeo());
        }
        if (entity.getOpsHours() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOpsHours());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        // updatedAt is a primitive long with no null case, so slot 13 is always bound with a
        // number.
        statement.bindLong(13, entity.getUpdatedAt());
        if (entity.getWarehousePhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWarehousePhone());
        }
        // Slot 15 holds runsheetId, the column that getBatchesByRunsheet matches and that getAll
        // and search join to runsheet on.
        if (entity.getRunsheetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRunsheetId());
        }
        // Slots 16 and 17 hold the normalized name and address exactly as the entity carries them.
        // This adapter does not compute them.
        if (entity.getNormalizedName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNormalizedName());
        }
        if (entity.getNormalizedAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNormalizedAddress());
        }
        // syncStatus fills the last of the 18 slots, matching the 18 placeholders of the INSERT
        // below.
        if (entity.getSyncStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, inserting a batchId that is already stored changes nothing. Instead of
        // throwing, the insert reports row id -1.
        return "INSERT OR IGNORE INTO `batch` (`batchId`,`stopId`,`extId`,`address`,`name`,`phone`,`timeslot`,`contactPhoneId`,`contactWarehouseId`,`geo`,`opsHours`,`type`,`updatedAt`,`warehousePhone`,`runsheetId`,`normalizedName`,`normalizedAddress`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the key, so an entity with out-of-date fields still deletes the right row.
    this.__deletionAdapterOfBatchEntity = new EntityDeletionOrUpdateAdapter<BatchEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchEntity entity) {
        // A null batchId binds NULL, and `batchId = NULL` is never true in SQL, so such a delete
        // removes no row.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // handle() returns the number of rows this statement changed. Because batchId is the
        // entity's key, that is 0 or 1.
        return "DELETE FROM `batch` WHERE `batchId` = ?";
      }
    };
    // Slots 1 to 18 set the columns and slot 19 picks the row to change.
    this.__updateAdapterOfBatchEntity = new EntityDeletionOrUpdateAdapter<BatchEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchEntity entity) {
        // batchId is both set and matched from the same field, so this update can never move a row
        // to a new key.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        if (entity.getStopId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStopId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getTimeslot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeslot());
        }
        if (entity.getContactPhoneId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContactPhoneId());
        }
        if (entity.getContactWarehouseId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContactWarehouseId());
        }
        if (entity.getGeo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGeo());
        }
        if (entity.getOpsHours() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOpsHours());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        statement.bindLong(13, entity.getUpdatedAt());
        if (entity.getWarehousePhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWarehousePhone());
        }
        if (entity.getRunsheetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRunsheetId());
        }
        if (entity.getNormalizedName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNormalizedName());
        }
        if (entity.getNormalizedAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNormalizedAddress());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncStatus());
        }
        // Slot 19 feeds the WHERE clause. It reads batchId again because SQLite binds each ? on
        // its own, even when it carries the same value as slot 1.
        if (entity.getBatchId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint conflict, OR ABORT undoes this statement and throws. The calling method
        // then never marks its transaction successful, so the transaction rolls back.
        return "UPDATE OR ABORT `batch` SET `batchId` = ?,`stopId` = ?,`extId` = ?,`address` = ?,`name` = ?,`phone` = ?,`timeslot` = ?,`contactPhoneId` = ?,`contactWarehouseId` = ?,`geo` = ?,`opsHours` = ?,`type` = ?,`updatedAt` = ?,`warehousePhone` = ?,`runsheetId` = ?,`normalizedName` = ?,`normalizedAddress` = ?,`syncStatus` = ? WHERE `batchId` = ?";
      }
    };
    // Pairs an insert adapter without OR IGNORE with an update adapter. The insert has to be able
    // to fail on a duplicate key for the update fallback to happen.
    this.__upsertionAdapterOfBatchEntity = new EntityUpsertionAdapter<BatchEntity>(new EntityInsertionAdapter<BatchEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchEntity entity) {
        // Binds slot for slot like the insert adapter above. Any new column has to be added to
        // every bind method, query string and cursor reader in this class, or the slot numbers
        // drift.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        if (entity.getStopId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStopId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getTimeslot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeslot());
        }
        if (entity.getContactPhoneId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContactPhoneId());
        }
        if (entity.getContactWarehouseId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContactWarehouseId());
        }
        if (entity.getGeo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGeo());
        }
        if (entity.getOpsHours() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOpsHours());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        // updatedAt again takes slot 13 as a plain long.
        statement.bindLong(13, entity.getUpdatedAt());
        if (entity.getWarehousePhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWarehousePhone());
        }
        if (entity.getRunsheetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRunsheetId());
        }
        if (entity.getNormalizedName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNormalizedName());
        }
        if (entity.getNormalizedAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNormalizedAddress());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT, so a duplicate batchId raises a constraint error. The upsertion adapter
        // catches that error and runs the UPDATE below instead.
        return "INSERT INTO `batch` (`batchId`,`stopId`,`extId`,`address`,`name`,`phone`,`timeslot`,`contactPhoneId`,`contactWarehouseId`,`geo`,`opsHours`,`type`,`updatedAt`,`warehousePhone`,`runsheetId`,`normalizedName`,`normalizedAddress`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BatchEntity>(__db) {
      // The fallback update, used only after the insert has failed on a key conflict. It binds 19
      // slots like the update adapter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchEntity entity) {
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        if (entity.getStopId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStopId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getTimeslot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeslot());
        }
        if (entity.getContactPhoneId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContactPhoneId());
        }
        if (entity.getContactWarehouseId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContactWarehouseId());
        }
        if (entity.getGeo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGeo());
        }
        if (entity.getOpsHours() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOpsHours());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        statement.bindLong(13, entity.getUpdatedAt());
        if (entity.getWarehousePhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWarehousePhone());
        }
        if (entity.getRunsheetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRunsheetId());
        }
        if (entity.getNormalizedName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNormalizedName());
        }
        if (entity.getNormalizedAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNormalizedAddress());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncStatus());
        }
        // Slot 19 selects the row to overwrite by the entity's batchId.
        if (entity.getBatchId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE uses SQLite's default ABORT handling, so a conflict here still throws out
        // of upsert.
        return "UPDATE `batch` SET `batchId` = ?,`stopId` = ?,`extId` = ?,`address` = ?,`name` = ?,`phone` = ?,`timeslot` = ?,`contactPhoneId` = ?,`contactWarehouseId` = ?,`geo` = ?,`opsHours` = ?,`type` = ?,`updatedAt` = ?,`warehousePhone` = ?,`runsheetId` = ?,`normalizedName` = ?,`normalizedAddress` = ?,`syncStatus` = ? WHERE `batchId` = ?";
      }
    });
  }

  // Inserts one batch and resumes with its new row id, or with -1 when OR IGNORE skipped an
  // existing batchId.
  @Override
  public Object insert(final BatchEntity item,
      final Continuation<? super Long> $completion) {
    // The true flag sends the block to Room's transaction executor, and CoroutinesRoom suspends
    // the caller until the block returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // An explicit transaction: the write commits only if setTransactionSuccessful is reached.
        // An exception skips that call, and endTransaction then rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBatchEntity.insertAndReturnId(item);
          // Marked successful only after the insert has returned.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path, exceptions included, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all items in one transaction and returns ids in item order, with -1 for each skipped
  // duplicate. Example: items A (new), B (already stored) and C (new) give [idA, -1, idC]. An
  // empty list gives an empty list.
  @Override
  public Object insert(final List<? extends BatchEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row throws, nothing is committed: the whole list is written or none of it.
          final List<Long> _result = __insertionAdapterOfBatchEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose batchId matches the item, and resumes with the number of rows removed,
  // which is 0 when none matched.
  @Override
  public Object delete(final BatchEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total holds the single handle() result here.
          _total +=__deletionAdapterOfBatchEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row with the item's batchId and resumes with 1, or with 0 when no row has that
  // key. No row is inserted in that case.
  @Override
  public Object update(final BatchEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfBatchEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each item in turn within one transaction and resumes with the sum of changed rows.
  // Example: three items, one of which has no stored row, return 2. A conflict on any item rolls
  // all of them back.
  @Override
  public Object update(final List<? extends BatchEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple binds and runs the statement once per item, adding up the counts.
          _total +=__updateAdapterOfBatchEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the batch, or overwrites the stored row with the same batchId, and resumes with Unit.
  @Override
  public Object upsert(final BatchEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An exception other than a key conflict propagates, and the transaction rolls back.
          __upsertionAdapterOfBatchEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts every item inside one transaction, so a failure on any item leaves none of them
  // written.
  @Override
  public Object upsert(final List<? extends BatchEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is tried as an insert and falls back to an update on its own, so one call
          // handles a list that mixes new and stored batchIds.
          __upsertionAdapterOfBatchEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the batches of one stop, ordered by name. The list is empty when nothing matches or
  // when stopId is null.
  @Override
  public Object getBatches(final String stopId, final Continuation<? super List<BatchEntity>> $completion) {
    // ORDER BY name uses SQLite's default binary collation. Uppercase therefore sorts before
    // lowercase, so "Zeta" comes before "alpha", and accented letters come after plain ones.
    final String _sql = "SELECT * FROM batch WHERE stopId=? ORDER BY name;";
    final int _argCount = 1;
    // acquire takes a pooled statement holder sized for one argument. The finally block inside the
    // callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null stopId binds NULL, and `stopId=NULL` is never true, so the result is empty rather
    // than the rows that have no stop.
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    // Handed to CoroutinesRoom, which cancels the signal if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction, because a single SELECT already reads one consistent
    // state.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatchEntity>>() {
      @Override
      @NonNull
      public List<BatchEntity> call() throws Exception {
        // maybeCopy is false because this cursor is walked only once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is located by name once, before the loop. If a column is missing, this
          // throws IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
          final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
          final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
          final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
          final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // getCount serves only as a capacity hint; it makes SQLite step through the whole result
          // once to count the rows.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchEntity _item;
            final String _tmpBatchId;
            // Each text column is checked for NULL first, so a stored NULL becomes a Java null and
            // not a string.
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpTimeslot;
            if (_cursor.isNull(_cursorIndexOfTimeslot)) {
              _tmpTimeslot = null;
            } else {
              _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
            }
            final String _tmpContactPhoneId;
            if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
              _tmpContactPhoneId = null;
            } else {
              _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
            }
            final String _tmpContactWarehouseId;
            if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
              _tmpContactWarehouseId = null;
            } else {
              _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
            }
            final String _tmpGeo;
            if (_cursor.isNull(_cursorIndexOfGeo)) {
              _tmpGeo = null;
            } else {
              _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
            }
            final String _tmpOpsHours;
            if (_cursor.isNull(_cursorIndexOfOpsHours)) {
              _tmpOpsHours = null;
            } else {
              _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpUpdatedAt;
            // No NULL check: getLong returns 0 for a NULL cell, so a missing timestamp reads as 0.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpWarehousePhone;
            if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
              _tmpWarehousePhone = null;
            } else {
              _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
            }
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            // Constructor arguments follow the entity's parameter order, which is also the column
            // order of the insert statement.
            _item = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every batch stored under stopId, sorted by name. The statement has no condition on
  // syncStatus, so all batches of the stop come back.
  @Override
  public Object getBatchesToSync(final String stopId, final Continuation<? super List<BatchEntity>> $completion) {
    final String _sql = "SELECT * FROM batch WHERE stopId=? ORDER BY name;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatchEntity>>() {
      @Override
      @NonNull
      public List<BatchEntity> call() throws Exception {
        // The cursor is opened and read on Room's executor inside the callable, not on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
          final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
          final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
          final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
          final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchEntity _item;
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpTimeslot;
            if (_cursor.isNull(_cursorIndexOfTimeslot)) {
              _tmpTimeslot = null;
            } else {
              _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
            }
            final String _tmpContactPhoneId;
            if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
              _tmpContactPhoneId = null;
            } else {
              _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
            }
            final String _tmpContactWarehouseId;
            if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
              _tmpContactWarehouseId = null;
            } else {
              _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
            }
            final String _tmpGeo;
            if (_cursor.isNull(_cursorIndexOfGeo)) {
              _tmpGeo = null;
            } else {
              _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
            }
            final String _tmpOpsHours;
            if (_cursor.isNull(_cursorIndexOfOpsHours)) {
              _tmpOpsHours = null;
            } else {
              _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpUpdatedAt;
            // A NULL updatedAt cell reads as 0 here too.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpWarehousePhone;
            if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
              _tmpWarehousePhone = null;
            } else {
              _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
            }
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            _item = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs even when building an entity fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every batch on one runsheet. There is no ORDER BY, so row order is whatever SQLite
  // returns.
  @Override
  public Object getBatchesByRunsheet(final String runsheetId, final Continuation<? super List<BatchEntity>> $completion) {
    final String _sql = "SELECT * FROM batch WHERE runsheetId=?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null runsheetId matches no row, giving an empty list.
    if (runsheetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runsheetId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction, because it is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatchEntity>>() {
      @Override
      @NonNull
      public List<BatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
          final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
          final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
          final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
          final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Empty when the runsheet has no batches; the list is never null.
          final List<BatchEntity> _result = new ArrayList<BatchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchEntity _item;
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpTimeslot;
            if (_cursor.isNull(_cursorIndexOfTimeslot)) {
              _tmpTimeslot = null;
            } else {
              _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
            }
            final String _tmpContactPhoneId;
            if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
              _tmpContactPhoneId = null;
            } else {
              _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
            }
            final String _tmpContactWarehouseId;
            if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
              _tmpContactWarehouseId = null;
            } else {
              _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
            }
            final String _tmpGeo;
            if (_cursor.isNull(_cursorIndexOfGeo)) {
              _tmpGeo = null;
            } else {
              _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
            }
            final String _tmpOpsHours;
            if (_cursor.isNull(_cursorIndexOfOpsHours)) {
              _tmpOpsHours = null;
            } else {
              _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpWarehousePhone;
            if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
              _tmpWarehousePhone = null;
            } else {
              _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
            }
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            _item = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the row with this batchId and resumes with Unit. The count of deleted rows is dropped,
  // so a missing id passes silently.
  @Override
  public Object deleteById(final String batchId, final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor, like the writes that go through adapters.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM batch WHERE batchId = ?;";
        final int _argCount = 1;
        // Compiled fresh on each call and closed in the finally, rather than shared like the
        // adapters' statements.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (batchId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, batchId);
        }
        _argIndex++;
        // The transaction starts only after binding, which touches the statement and not the
        // database.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Closed after endTransaction on every path.
          _stmt.close();
        }
      }
    }, $completion);
  }

  // Looks up one batch by its key, and resumes with null when no row matches or batchId is null.
  @Override
  public Object getBatch(final String batchId, final Continuation<? super BatchEntity> $completion) {
    final String _sql = "SELECT * FROM batch WHERE batchId=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Marked @Nullable because an empty result yields null, whereas the list queries yield an
    // empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BatchEntity>() {
      @Override
      @Nullable
      public BatchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
          final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
          final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
          final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
          final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BatchEntity _result;
          // moveToFirst is false on an empty result. Only the first row is read, and as the key,
          // batchId allows at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpTimeslot;
            if (_cursor.isNull(_cursorIndexOfTimeslot)) {
              _tmpTimeslot = null;
            } else {
              _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
            }
            final String _tmpContactPhoneId;
            if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
              _tmpContactPhoneId = null;
            } else {
              _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
            }
            final String _tmpContactWarehouseId;
            if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
              _tmpContactWarehouseId = null;
            } else {
              _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
            }
            final String _tmpGeo;
            if (_cursor.isNull(_cursorIndexOfGeo)) {
              _tmpGeo = null;
            } else {
              _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
            }
            final String _tmpOpsHours;
            if (_cursor.isNull(_cursorIndexOfOpsHours)) {
              _tmpOpsHours = null;
            } else {
              _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpWarehousePhone;
            if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
              _tmpWarehousePhone = null;
            } else {
              _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
            }
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            _result = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
          } else {
            // With no row the result is null; the cursor and statement are still cleaned up below.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns each batch of a runsheet paired with its batch_details row, or with null details when
  // it has none.
  @Override
  public Object getStopWithDetails(final String runsheetId, final Continuation<? super List<StopWithDetails>> $completion) {
    // Selects only batch columns; a second query on batch_details supplies the details below.
    final String _sql = "SELECT * FROM batch WHERE batch.runsheetId=?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (runsheetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runsheetId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // True because the block opens a transaction of its own around both reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StopWithDetails>>() {
      @Override
      @NonNull
      public List<StopWithDetails> call() throws Exception {
        // The transaction spans the batch query and the details query, so no write can land
        // between them.
        __db.beginTransaction();
        try {
          // maybeCopy is true because this cursor is walked twice. When the rows do not fit one
          // cursor window, Room may copy them into memory so that rewinding works.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
            final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
            final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
            final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
            final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
            final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
            final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Maps batchId to its details. Each key is first added with a null value, and the
            // fetch replaces a value only where a details row exists.
            final HashMap<String, BatchDetailsEntity> _collectionRelation = new HashMap<String, BatchDetailsEntity>();
            // The first pass gathers the batchIds so one IN query can serve every row; repeated
            // ids collapse into one key.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfBatchId);
              }
              // A row with a null batchId adds no key, so it later gets no details.
              if (_tmpKey != null) {
                _collectionRelation.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop starts again from row 0.
            _cursor.moveToPosition(-1);
            // Fills the map from batch_details. It has to run before the second pass, which only
            // reads from the map.
            __fetchRelationshipbatchdetailsAsBatchDetailsEntity(_collectionRelation);
            final List<StopWithDetails> _result = new ArrayList<StopWithDetails>(_cursor.getCount());
            // The second pass builds one StopWithDetails per batch row, in cursor order.
            while (_cursor.moveToNext()) {
              final StopWithDetails _item;
              final BatchEntity _tmpEmbedded;
              final String _tmpBatchId;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null;
              } else {
                _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
              }
              final String _tmpStopId;
              if (_cursor.isNull(_cursorIndexOfStopId)) {
                _tmpStopId = null;
              } else {
                _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
              }
              final String _tmpExtId;
              if (_cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpTimeslot;
              if (_cursor.isNull(_cursorIndexOfTimeslot)) {
                _tmpTimeslot = null;
              } else {
                _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
              }
              final String _tmpContactPhoneId;
              if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
                _tmpContactPhoneId = null;
              } else {
                _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
              }
              final String _tmpContactWarehouseId;
              if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
                _tmpContactWarehouseId = null;
              } else {
                _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
              }
              final String _tmpGeo;
              if (_cursor.isNull(_cursorIndexOfGeo)) {
                _tmpGeo = null;
              } else {
                _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
              }
              final String _tmpOpsHours;
              if (_cursor.isNull(_cursorIndexOfOpsHours)) {
                _tmpOpsHours = null;
              } else {
                _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final String _tmpWarehousePhone;
              if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
                _tmpWarehousePhone = null;
              } else {
                _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
              }
              final String _tmpRunsheetId;
              if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
                _tmpRunsheetId = null;
              } else {
                _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final String _tmpNormalizedAddress;
              if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
                _tmpNormalizedAddress = null;
              } else {
                _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
              }
              final String _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
              }
              _tmpEmbedded = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
              final BatchDetailsEntity _tmpRelation;
              // Reads the key again from the same column; a NULL key means null details.
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfBatchId) ? null : _cursor.getString(_cursorIndexOfBatchId);
              if (_tmpKey_1 != null) {
                // get returns null for a batch without a batch_details row, because its
                // placeholder value was never replaced.
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = null;
              }
              // The details may be null, and StopWithDetails receives them as they are.
              _item = new StopWithDetails(_tmpEmbedded,_tmpRelation);
              _result.add(_item);
            }
            // Nothing was written, so marking success only ends this read transaction normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every path after the cursor has been closed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every batch on any runsheet owned by accountId, each with its details.
  @Override
  public Object getAll(final String accountId, final Continuation<? super List<StopWithDetails>> $completion) {
    // The INNER JOIN drops batches whose runsheetId has no runsheet row, and a batch appears once
    // for each runsheet row it matches.
    final String _sql = "SELECT batch.* FROM batch INNER JOIN runsheet ON batch.runsheetId = runsheet.runsheetId WHERE runsheet.accountId=?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor, like getStopWithDetails, because the block opens its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StopWithDetails>>() {
      @Override
      @NonNull
      public List<StopWithDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          // Copying is allowed because the result is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
            final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
            final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
            final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
            final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
            final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
            final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Values start as null. A batchId repeated by the join shares one entry and one
            // details object.
            final HashMap<String, BatchDetailsEntity> _collectionRelation = new HashMap<String, BatchDetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfBatchId);
              }
              if (_tmpKey != null) {
                _collectionRelation.put(_tmpKey, null);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Fetches all needed details rows in one IN query, or in several when there are more
            // than 999 keys.
            __fetchRelationshipbatchdetailsAsBatchDetailsEntity(_collectionRelation);
            final List<StopWithDetails> _result = new ArrayList<StopWithDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StopWithDetails _item;
              final BatchEntity _tmpEmbedded;
              final String _tmpBatchId;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null;
              } else {
                _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
              }
              final String _tmpStopId;
              if (_cursor.isNull(_cursorIndexOfStopId)) {
                _tmpStopId = null;
              } else {
                _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
              }
              final String _tmpExtId;
              if (_cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpTimeslot;
              if (_cursor.isNull(_cursorIndexOfTimeslot)) {
                _tmpTimeslot = null;
              } else {
                _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
              }
              final String _tmpContactPhoneId;
              if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
                _tmpContactPhoneId = null;
              } else {
                _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
              }
              final String _tmpContactWarehouseId;
              if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
                _tmpContactWarehouseId = null;
              } else {
                _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
              }
              final String _tmpGeo;
              if (_cursor.isNull(_cursorIndexOfGeo)) {
                _tmpGeo = null;
              } else {
                _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
              }
              final String _tmpOpsHours;
              if (_cursor.isNull(_cursorIndexOfOpsHours)) {
                _tmpOpsHours = null;
              } else {
                _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final String _tmpWarehousePhone;
              if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
                _tmpWarehousePhone = null;
              } else {
                _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
              }
              final String _tmpRunsheetId;
              if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
                _tmpRunsheetId = null;
              } else {
                _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final String _tmpNormalizedAddress;
              if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
                _tmpNormalizedAddress = null;
              } else {
                _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
              }
              final String _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
              }
              _tmpEmbedded = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
              final BatchDetailsEntity _tmpRelation;
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfBatchId) ? null : _cursor.getString(_cursorIndexOfBatchId);
              if (_tmpKey_1 != null) {
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = null;
              }
              // One result item per joined row, so repeated join rows also repeat here.
              _item = new StopWithDetails(_tmpEmbedded,_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one batch with all its parcels. The parcel list is empty when the batch has none, and
  // the result is null when batchId matches no row.
  @Override
  public Object getStopWithAllParcels(final String batchId, final Continuation<? super StopWithParcels> $completion) {
    final String _sql = "SELECT * FROM batch WHERE batch.batchId=?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses the transaction executor so the batch read and the parcel read see one state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<StopWithParcels>() {
      @Override
      @Nullable
      public StopWithParcels call() throws Exception {
        __db.beginTransaction();
        try {
          // Copying is allowed because the cursor is read once for keys and then again from the
          // first row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
            final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
            final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
            final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
            final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
            final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
            final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Here the relation is a list per batchId, so each key starts with an empty list
            // rather than null.
            final HashMap<String, ArrayList<ParcelEntity>> _collectionRelation = new HashMap<String, ArrayList<ParcelEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfBatchId);
              }
              if (_tmpKey != null) {
                // The containsKey check keeps one list per key, so a repeated batchId reuses its
                // list instead of creating another.
                if (!_collectionRelation.containsKey(_tmpKey)) {
                  _collectionRelation.put(_tmpKey, new ArrayList<ParcelEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Appends each parcel row whose batchId is in the map to that key's list.
            __fetchRelationshipparcelAsParcelEntity(_collectionRelation);
            final StopWithParcels _result;
            // Only the first row becomes the result; because batchId is the key, there is at most
            // one.
            if (_cursor.moveToFirst()) {
              final BatchEntity _tmpEmbedded;
              final String _tmpBatchId;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null;
              } else {
                _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
              }
              final String _tmpStopId;
              if (_cursor.isNull(_cursorIndexOfStopId)) {
                _tmpStopId = null;
              } else {
                _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
              }
              final String _tmpExtId;
              if (_cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpTimeslot;
              if (_cursor.isNull(_cursorIndexOfTimeslot)) {
                _tmpTimeslot = null;
              } else {
                _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
              }
              final String _tmpContactPhoneId;
              if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
                _tmpContactPhoneId = null;
              } else {
                _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
              }
              final String _tmpContactWarehouseId;
              if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
                _tmpContactWarehouseId = null;
              } else {
                _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
              }
              final String _tmpGeo;
              if (_cursor.isNull(_cursorIndexOfGeo)) {
                _tmpGeo = null;
              } else {
                _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
              }
              final String _tmpOpsHours;
              if (_cursor.isNull(_cursorIndexOfOpsHours)) {
                _tmpOpsHours = null;
              } else {
                _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final String _tmpWarehousePhone;
              if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
                _tmpWarehousePhone = null;
              } else {
                _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
              }
              final String _tmpRunsheetId;
              if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
                _tmpRunsheetId = null;
              } else {
                _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final String _tmpNormalizedAddress;
              if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
                _tmpNormalizedAddress = null;
              } else {
                _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
              }
              final String _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
              }
              _tmpEmbedded = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
              final ArrayList<ParcelEntity> _tmpRelation;
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfBatchId) ? null : _cursor.getString(_cursorIndexOfBatchId);
              // Falls back to a new empty list when the key is null. A key that is in the map
              // always has a list.
              if (_tmpKey_1 != null && _collectionRelation.get(_tmpKey_1) != null) {
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = new ArrayList<ParcelEntity>();
              }
              _result = new StopWithParcels(_tmpEmbedded,_tmpRelation);
            } else {
              // With no batch row the result is null, and no parcel list is built.
              _result = null;
            }
            // A read-only transaction, marked successful so it ends normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Full-text search over batch_fts, limited to the runsheets of one account. It returns the
  // matching batches with their details.
  @Override
  public Object search(final String query, final String accountId, final Continuation<? super List<StopWithDetails>> $completion) {
    // batch.rowid = batch_fts.docid links each index row to its batch row. The MATCH argument uses
    // SQLite FTS query syntax, so a term such as `nang*` matches by prefix.
    final String _sql = "SELECT batch.* FROM batch INNER JOIN batch_fts ON batch.rowid = batch_fts.docid INNER JOIN runsheet ON batch.runsheetId = runsheet.runsheetId WHERE runsheet.accountId=? AND batch_fts MATCH ?;";
    // Two placeholders: slot 1 is accountId and slot 2 is the FTS query.
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Values are bound in the order the placeholders appear in the SQL, not in the method's
    // parameter order. Swapping them would search for the account id as text.
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex++;
    // A malformed FTS expression, such as an unbalanced quote, makes SQLite throw from the query
    // instead of returning an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StopWithDetails>>() {
      @Override
      @NonNull
      public List<StopWithDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          // Copying is allowed because the matched rows are walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfTimeslot = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot");
            final int _cursorIndexOfContactPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneId");
            final int _cursorIndexOfContactWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWarehouseId");
            final int _cursorIndexOfGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "geo");
            final int _cursorIndexOfOpsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "opsHours");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfWarehousePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "warehousePhone");
            final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
            final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The same details map as in the other StopWithDetails queries, filled below by the
            // same helper.
            final HashMap<String, BatchDetailsEntity> _collectionRelation = new HashMap<String, BatchDetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfBatchId);
              }
              if (_tmpKey != null) {
                _collectionRelation.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Looks up details only for batches that matched the search and the account.
            __fetchRelationshipbatchdetailsAsBatchDetailsEntity(_collectionRelation);
            final List<StopWithDetails> _result = new ArrayList<StopWithDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StopWithDetails _item;
              final BatchEntity _tmpEmbedded;
              final String _tmpBatchId;
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null;
              } else {
                _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
              }
              final String _tmpStopId;
              if (_cursor.isNull(_cursorIndexOfStopId)) {
                _tmpStopId = null;
              } else {
                _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
              }
              final String _tmpExtId;
              if (_cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpTimeslot;
              if (_cursor.isNull(_cursorIndexOfTimeslot)) {
                _tmpTimeslot = null;
              } else {
                _tmpTimeslot = _cursor.getString(_cursorIndexOfTimeslot);
              }
              final String _tmpContactPhoneId;
              if (_cursor.isNull(_cursorIndexOfContactPhoneId)) {
                _tmpContactPhoneId = null;
              } else {
                _tmpContactPhoneId = _cursor.getString(_cursorIndexOfContactPhoneId);
              }
              final String _tmpContactWarehouseId;
              if (_cursor.isNull(_cursorIndexOfContactWarehouseId)) {
                _tmpContactWarehouseId = null;
              } else {
                _tmpContactWarehouseId = _cursor.getString(_cursorIndexOfContactWarehouseId);
              }
              final String _tmpGeo;
              if (_cursor.isNull(_cursorIndexOfGeo)) {
                _tmpGeo = null;
              } else {
                _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
              }
              final String _tmpOpsHours;
              if (_cursor.isNull(_cursorIndexOfOpsHours)) {
                _tmpOpsHours = null;
              } else {
                _tmpOpsHours = _cursor.getString(_cursorIndexOfOpsHours);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final String _tmpWarehousePhone;
              if (_cursor.isNull(_cursorIndexOfWarehousePhone)) {
                _tmpWarehousePhone = null;
              } else {
                _tmpWarehousePhone = _cursor.getString(_cursorIndexOfWarehousePhone);
              }
              final String _tmpRunsheetId;
              if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
                _tmpRunsheetId = null;
              } else {
                _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final String _tmpNormalizedAddress;
              if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
                _tmpNormalizedAddress = null;
              } else {
                _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
              }
              final String _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
              }
              _tmpEmbedded = new BatchEntity(_tmpBatchId,_tmpStopId,_tmpExtId,_tmpAddress,_tmpName,_tmpPhone,_tmpTimeslot,_tmpContactPhoneId,_tmpContactWarehouseId,_tmpGeo,_tmpOpsHours,_tmpType,_tmpUpdatedAt,_tmpWarehousePhone,_tmpRunsheetId,_tmpNormalizedName,_tmpNormalizedAddress,_tmpSyncStatus);
              final BatchDetailsEntity _tmpRelation;
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfBatchId) ? null : _cursor.getString(_cursorIndexOfBatchId);
              if (_tmpKey_1 != null) {
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = null;
              }
              // A matched batch without a details row is returned with null details.
              _item = new StopWithDetails(_tmpEmbedded,_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no TypeConverter classes, since every column is bound and read as
  // text or an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map with the batch_details rows whose batchId is among its keys. Callers add the keys
  // with null values, and a key without a details row keeps null. The method opens no transaction
  // itself; the callers shown call it inside theirs.
  private void __fetchRelationshipbatchdetailsAsBatchDetailsEntity(@NonNull final HashMap<String, BatchDetailsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, either because there were no batch rows or all had a null batchId, the query
    // is skipped, since it would otherwise read `IN ()`.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters per statement, and Room's
    // MAX_BIND_PARAMETER_CNT is 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchHashMap splits the keys into chunks of at most 999, calls this method on
      // each chunk and copies the filled values back. Example: 2,100 keys become chunks of 999,
      // 999 and 102. false marks a single-value relation.
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipbatchdetailsAsBatchDetailsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order of this SELECT fixes the numeric indexes 0 to 10 read below, so reordering
    // one without the other misreads fields.
    _stringBuilder.append("SELECT `batchId`,`pickupCount`,`skipCount`,`arrivedTime`,`arrivedOfflineId`,`completedTime`,`completedOfflineId`,`skippedTime`,`skippedOfflineId`,`skipFilename`,`completedFilename` FROM `batch_details` WHERE `batchId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas; for example, three keys give `?,?,?`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order, which does not matter for IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A plain query without copying, because this cursor is read once, in order.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "batchId");
      // Without a key column no row can be matched, so the map keeps its null values.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // containsKey keeps only the requested keys. A details row with a NULL batchId is never a
        // key, so it is skipped.
        if (_map.containsKey(_tmpKey)) {
          final BatchDetailsEntity _item_1;
          final String _tmpBatchId;
          if (_cursor.isNull(0)) {
            _tmpBatchId = null;
          } else {
            _tmpBatchId = _cursor.getString(0);
          }
          final int _tmpPickupCount;
          // The counts are read with getInt, so a NULL count reads as 0; the times below use
          // getLong under the same rule.
          _tmpPickupCount = _cursor.getInt(1);
          final int _tmpSkipCount;
          _tmpSkipCount = _cursor.getInt(2);
          final long _tmpArrivedTime;
          _tmpArrivedTime = _cursor.getLong(3);
          final String _tmpArrivedOfflineId;
          if (_cursor.isNull(4)) {
            _tmpArrivedOfflineId = null;
          } else {
            _tmpArrivedOfflineId = _cursor.getString(4);
          }
          final long _tmpCompletedTime;
          _tmpCompletedTime = _cursor.getLong(5);
          final String _tmpCompletedOfflineId;
          if (_cursor.isNull(6)) {
            _tmpCompletedOfflineId = null;
          } else {
            _tmpCompletedOfflineId = _cursor.getString(6);
          }
          final long _tmpSkippedTime;
          _tmpSkippedTime = _cursor.getLong(7);
          final String _tmpSkippedOfflineId;
          if (_cursor.isNull(8)) {
            _tmpSkippedOfflineId = null;
          } else {
            _tmpSkippedOfflineId = _cursor.getString(8);
          }
          final String _tmpSkipFilename;
          if (_cursor.isNull(9)) {
            _tmpSkipFilename = null;
          } else {
            _tmpSkipFilename = _cursor.getString(9);
          }
          final String _tmpCompletedFilename;
          if (_cursor.isNull(10)) {
            _tmpCompletedFilename = null;
          } else {
            _tmpCompletedFilename = _cursor.getString(10);
          }
          _item_1 = new BatchDetailsEntity(_tmpBatchId,_tmpPickupCount,_tmpSkipCount,_tmpArrivedTime,_tmpArrivedOfflineId,_tmpCompletedTime,_tmpCompletedOfflineId,_tmpSkippedTime,_tmpSkippedOfflineId,_tmpSkipFilename,_tmpCompletedFilename);
          // put replaces the null placeholder. If batch_details held two rows for one batchId, the
          // row read later would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes and releases even after the early return above.
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills each key's parcel list with the parcel rows that carry that batchId. Callers give every
  // key an empty list first, so a key with no parcels keeps an empty list.
  private void __fetchRelationshipparcelAsParcelEntity(@NonNull final HashMap<String, ArrayList<ParcelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same 999-parameter split as the details fetch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true tells RelationUtil that the values are lists. Each chunk then works on the caller's
      // own lists, appending parcels to them in place instead of copying results back.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipparcelAsParcelEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT order fixes indexes 0 to 5 below: trackingNumber, batchId, orderNumber, action,
    // isDG and priority.
    _stringBuilder.append("SELECT `trackingNumber`,`batchId`,`orderNumber`,`action`,`isDG`,`priority` FROM `parcel` WHERE `batchId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns -1 instead of throwing when batchId is missing from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "batchId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // get returns the key's list, or null for a batchId that was not asked for, and rows
        // without a list are skipped.
        final ArrayList<ParcelEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ParcelEntity _item_1;
          final String _tmpTrackingNumber;
          if (_cursor.isNull(0)) {
            _tmpTrackingNumber = null;
          } else {
            _tmpTrackingNumber = _cursor.getString(0);
          }
          final String _tmpBatchId;
          if (_cursor.isNull(1)) {
            _tmpBatchId = null;
          } else {
            _tmpBatchId = _cursor.getString(1);
          }
          final String _tmpOrderNumber;
          if (_cursor.isNull(2)) {
            _tmpOrderNumber = null;
          } else {
            _tmpOrderNumber = _cursor.getString(2);
          }
          final String _tmpAction;
          if (_cursor.isNull(3)) {
            _tmpAction = null;
          } else {
            _tmpAction = _cursor.getString(3);
          }
          final boolean _tmpIsDG;
          final int _tmp__tmpIsDG;
          // isDG is stored as an integer: any non-zero value reads as true, and 0 or NULL reads as
          // false.
          _tmp__tmpIsDG = _cursor.getInt(4);
          _tmpIsDG = _tmp__tmpIsDG != 0;
          final int _tmpPriority;
          // priority is read with getInt, so NULL gives 0.
          _tmpPriority = _cursor.getInt(5);
          _item_1 = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
          // Parcels are appended in cursor order. The query has no ORDER BY, so the order within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Released even if building a parcel throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
