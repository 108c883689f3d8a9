/*
 * Maps BatchDetailsEntity objects to rows of the batch_details table and back through
 * suspend-style methods. Each write method passes the entity to one of four statement adapters
 * built in the constructor; the adapter binds the entity's eleven fields to positional parameters
 * and runs its SQL. Every write runs inside an explicit transaction on the shared database, so an
 * exception rolls back the whole call, including every item of a list. The single read method
 * binds a batchId, reads at most one row through a cursor and rebuilds the entity field by field.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchDetailsDao_Impl extends BatchDetailsDao {
  // Shared by every adapter and by get; every write brackets its adapter call in a transaction on
  // this database.
  private final RoomDatabase __db;

  // Used by both insert overloads; because its SQL is INSERT OR IGNORE, an entity whose batchId
  // already has a row leaves that row untouched and raises no error.
  private final EntityInsertionAdapter<BatchDetailsEntity> __insertionAdapterOfBatchDetailsEntity;

  // Binds only the batchId, so delete matches rows by that key alone and ignores every other field
  // of the entity.
  private final EntityDeletionOrUpdateAdapter<BatchDetailsEntity> __deletionAdapterOfBatchDetailsEntity;

  // Rewrites every column of the row whose batchId equals the entity's own batchId.
  private final EntityDeletionOrUpdateAdapter<BatchDetailsEntity> __updateAdapterOfBatchDetailsEntity;

  // Pairs a plain insert adapter with an update adapter so that one call either creates the row or
  // overwrites it.
  private final EntityUpsertionAdapter<BatchDetailsEntity> __upsertionAdapterOfBatchDetailsEntity;

  // Builds all four adapters once, so each DAO call only binds values and runs the prepared SQL.
  public BatchDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchDetailsEntity = new EntityInsertionAdapter<BatchDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchDetailsEntity entity) {
        // Parameter positions 1 to 11 follow the column list in createQuery; reordering columns in
        // one place without the other writes values into the wrong columns.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        // The counts are widened to long for binding; a count of 3 is bound as 3L and read back
        // with getInt in get.
        statement.bindLong(2, entity.getPickupCount());
        statement.bindLong(3, entity.getSkipCount());
        // The time fields are primitives, so they are always bound as numbers and never as NULL,
        // unlike the String fields.
        statement.bindLong(4, entity.getArrivedTime());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getCompletedTime());
        if (entity.getCompletedOfflineId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompletedOfflineId());
        }
        statement.bindLong(8, entity.getSkippedTime());
        if (entity.getSkippedOfflineId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkippedOfflineId());
        }
        if (entity.getSkipFilename() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkipFilename());
        }
        if (entity.getCompletedFilename() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompletedFilename());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a conflicting row is skipped instead of failing; insertAndReturnId then
        // reports -1 for that entity rather than the id of the row that already exists.
        return "INSERT OR IGNORE INTO `batch_details` (`batchId`,`pickupCount`,`skipCount`,`arrivedTime`,`arrivedOfflineId`,`completedTime`,`completedOfflineId`,`skippedTime`,`skippedOfflineId`,`skipFilename`,`completedFilename`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfBatchDetailsEntity = new EntityDeletionOrUpdateAdapter<BatchDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchDetailsEntity entity) {
        // A null batchId binds NULL, and since batchId = NULL is never true in SQL, such an entity
        // deletes nothing and handle returns 0.
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `batch_details` WHERE `batchId` = ?";
      }
    };
    this.__updateAdapterOfBatchDetailsEntity = new EntityDeletionOrUpdateAdapter<BatchDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchDetailsEntity entity) {
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        statement.bindLong(2, entity.getPickupCount());
        statement.bindLong(3, entity.getSkipCount());
        statement.bindLong(4, entity.getArrivedTime());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getCompletedTime());
        if (entity.getCompletedOfflineId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompletedOfflineId());
        }
        statement.bindLong(8, entity.getSkippedTime());
        if (entity.getSkippedOfflineId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkippedOfflineId());
        }
        if (entity.getSkipFilename() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkipFilename());
        }
        if (entity.getCompletedFilename() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompletedFilename());
        }
        // Parameter 12 is the WHERE key and comes from the same getter as parameter 1, so the row
        // is found by the entity's batchId and that key is written back unchanged; an entity with
        // batchId B1 only ever rewrites the row keyed B1.
        if (entity.getBatchId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw; update then never reaches
        // setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `batch_details` SET `batchId` = ?,`pickupCount` = ?,`skipCount` = ?,`arrivedTime` = ?,`arrivedOfflineId` = ?,`completedTime` = ?,`completedOfflineId` = ?,`skippedTime` = ?,`skippedOfflineId` = ?,`skipFilename` = ?,`completedFilename` = ? WHERE `batchId` = ?";
      }
    };
    // EntityUpsertionAdapter runs the insert adapter first and, when the insert throws a
    // unique-constraint exception, runs the update adapter below for the same entity.
    this.__upsertionAdapterOfBatchDetailsEntity = new EntityUpsertionAdapter<BatchDetailsEntity>(new EntityInsertionAdapter<BatchDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchDetailsEntity entity) {
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        statement.bindLong(2, entity.getPickupCount());
        statement.bindLong(3, entity.getSkipCount());
        statement.bindLong(4, entity.getArrivedTime());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getCompletedTime());
        if (entity.getCompletedOfflineId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompletedOfflineId());
        }
        statement.bindLong(8, entity.getSkippedTime());
        if (entity.getSkippedOfflineId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkippedOfflineId());
        }
        if (entity.getSkipFilename() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkipFilename());
        }
        if (entity.getCompletedFilename() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompletedFilename());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // This insert must be plain INSERT and not OR IGNORE: the upsertion adapter falls back to
        // the update only when the insert throws on a conflict, so with IGNORE an existing row
        // would never be updated.
        return "INSERT INTO `batch_details` (`batchId`,`pickupCount`,`skipCount`,`arrivedTime`,`arrivedOfflineId`,`completedTime`,`completedOfflineId`,`skippedTime`,`skippedOfflineId`,`skipFilename`,`completedFilename`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BatchDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchDetailsEntity entity) {
        if (entity.getBatchId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBatchId());
        }
        statement.bindLong(2, entity.getPickupCount());
        statement.bindLong(3, entity.getSkipCount());
        statement.bindLong(4, entity.getArrivedTime());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getCompletedTime());
        if (entity.getCompletedOfflineId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompletedOfflineId());
        }
        statement.bindLong(8, entity.getSkippedTime());
        if (entity.getSkippedOfflineId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkippedOfflineId());
        }
        if (entity.getSkipFilename() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkipFilename());
        }
        if (entity.getCompletedFilename() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompletedFilename());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBatchId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Update half of the upsert; as in the update adapter, parameter 12 binds the WHERE
        // batchId.
        return "UPDATE `batch_details` SET `batchId` = ?,`pickupCount` = ?,`skipCount` = ?,`arrivedTime` = ?,`arrivedOfflineId` = ?,`completedTime` = ?,`completedOfflineId` = ?,`skippedTime` = ?,`skippedOfflineId` = ?,`skipFilename` = ?,`completedFilename` = ? WHERE `batchId` = ?";
      }
    });
  }

  @Override
  public Object insert(final BatchDetailsEntity item,
      final Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transactional write off the
    // caller, and the coroutine resumes with the callable's return value or its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, the finally block ends the transaction without it having
        // been marked successful, so nothing is committed.
        __db.beginTransaction();
        try {
          // Returns the new row id on success, or -1 when OR IGNORE skipped a conflicting batchId.
          final Long _result = __insertionAdapterOfBatchDetailsEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends BatchDetailsEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All items share one transaction; ids come back in item order, a skipped conflict gives
          // -1 in its slot, an empty list gives an empty result, and any exception rolls back
          // every item already inserted.
          final List<Long> _result = __insertionAdapterOfBatchDetailsEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BatchDetailsEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows the DELETE touched: 1 when a row with that batchId
          // existed, 0 otherwise.
          _total +=__deletionAdapterOfBatchDetailsEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BatchDetailsEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The count is 0 when no row has the entity's batchId; the update never inserts a
          // missing row.
          _total +=__updateAdapterOfBatchDetailsEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends BatchDetailsEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the UPDATE once per item and sums the changed-row counts, so three
          // items of which two have existing rows return 2.
          _total +=__updateAdapterOfBatchDetailsEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final BatchDetailsEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Reports nothing back: the caller cannot tell whether a row was inserted or
          // overwritten.
          __upsertionAdapterOfBatchDetailsEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends BatchDetailsEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item goes through the insert-then-update fallback on its own, all inside one
          // transaction, so an exception other than the handled conflict undoes the earlier items
          // too.
          __upsertionAdapterOfBatchDetailsEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String batchId, final Continuation<? super BatchDetailsEntity> $completion) {
    // Filters on batchId only; the table is read with SELECT *, so every column in the entity must
    // exist or the index lookups below throw.
    final String _sql = "SELECT * FROM batch_details WHERE batchId = ?";
    // Takes a statement with one argument slot from Room's pool; it is handed back by release in
    // the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null batchId binds NULL, which batchId = ? never matches, so the call returns null.
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read without a transaction; the cancellation signal ties the
    // running query to the calling coroutine so cancelling it can stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BatchDetailsEntity>() {
      @Override
      @Nullable
      public BatchDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before reading, so the order of columns in
          // the table does not matter; a missing column throws here.
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfSkipCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skipCount");
          final int _cursorIndexOfArrivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedTime");
          final int _cursorIndexOfArrivedOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedOfflineId");
          final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
          final int _cursorIndexOfCompletedOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOfflineId");
          final int _cursorIndexOfSkippedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "skippedTime");
          final int _cursorIndexOfSkippedOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "skippedOfflineId");
          final int _cursorIndexOfSkipFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "skipFilename");
          final int _cursorIndexOfCompletedFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "completedFilename");
          final BatchDetailsEntity _result;
          // Only the first row is read; with no matching row moveToFirst is false and the result
          // is null.
          if (_cursor.moveToFirst()) {
            final String _tmpBatchId;
            // String columns are checked for NULL first so that a stored NULL comes back as a null
            // field rather than being read through getString.
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final int _tmpPickupCount;
            // getInt narrows the stored integer to int, mirroring the widening done when the count
            // was bound.
            _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
            final int _tmpSkipCount;
            _tmpSkipCount = _cursor.getInt(_cursorIndexOfSkipCount);
            final long _tmpArrivedTime;
            // Time columns are read without a NULL check; a NULL stored in one would read as 0.
            _tmpArrivedTime = _cursor.getLong(_cursorIndexOfArrivedTime);
            final String _tmpArrivedOfflineId;
            if (_cursor.isNull(_cursorIndexOfArrivedOfflineId)) {
              _tmpArrivedOfflineId = null;
            } else {
              _tmpArrivedOfflineId = _cursor.getString(_cursorIndexOfArrivedOfflineId);
            }
            final long _tmpCompletedTime;
            _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
            final String _tmpCompletedOfflineId;
            if (_cursor.isNull(_cursorIndexOfCompletedOfflineId)) {
              _tmpCompletedOfflineId = null;
            } else {
              _tmpCompletedOfflineId = _cursor.getString(_cursorIndexOfCompletedOfflineId);
            }
            final long _tmpSkippedTime;
            _tmpSkippedTime = _cursor.getLong(_cursorIndexOfSkippedTime);
            final String _tmpSkippedOfflineId;
            if (_cursor.isNull(_cursorIndexOfSkippedOfflineId)) {
              _tmpSkippedOfflineId = null;
            } else {
              _tmpSkippedOfflineId = _cursor.getString(_cursorIndexOfSkippedOfflineId);
            }
            final String _tmpSkipFilename;
            if (_cursor.isNull(_cursorIndexOfSkipFilename)) {
              _tmpSkipFilename = null;
            } else {
              _tmpSkipFilename = _cursor.getString(_cursorIndexOfSkipFilename);
            }
            final String _tmpCompletedFilename;
            if (_cursor.isNull(_cursorIndexOfCompletedFilename)) {
              _tmpCompletedFilename = null;
            } else {
              _tmpCompletedFilename = _cursor.getString(_cursorIndexOfCompletedFilename);
            }
            // Argument order must match the BatchDetailsEntity constructor, which takes the fields
            // in the same order as the table columns.
            _result = new BatchDetailsEntity(_tmpBatchId,_tmpPickupCount,_tmpSkipCount,_tmpArrivedTime,_tmpArrivedOfflineId,_tmpCompletedTime,_tmpCompletedOfflineId,_tmpSkippedTime,_tmpSkippedOfflineId,_tmpSkipFilename,_tmpCompletedFilename);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally frees both even when
          // a column lookup or read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to a String, int or long, so this DAO needs no type
    // converters.
    return Collections.emptyList();
  }
}
