/*
 * Persists per-runsheet warehouse records in a local SQLite table, one row per runsheetId, each
 * with an account id, init and submit times, an optional arrivedOfflineId and three sync
 * timestamps. Writes go through four statement adapters built once in the constructor, and each
 * write runs inside its own transaction on Room's coroutine executor. Reads bind their arguments,
 * query a cursor and map the rows back to WarehouseEntity objects. runsheetId is the key that
 * delete, update, get and deleteById all match on; upsert inserts first and updates when that key
 * already exists. Reads return either a list per account ordered by timeInit or at most one row
 * for a given runsheetId.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WarehouseDao_Impl extends WarehouseDao {
  // Shared by every adapter and query here; writes issued between its beginTransaction and
  // endTransaction commit or roll back together.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so inserting an existing runsheetId leaves the stored row as it was and
  // reports no new row id.
  private final EntityInsertionAdapter<WarehouseEntity> __insertionAdapterOfWarehouseEntity;

  // Matches only on runsheetId; the other fields of the passed entity are never read.
  private final EntityDeletionOrUpdateAdapter<WarehouseEntity> __deletionAdapterOfWarehouseEntity;

  // Overwrites all eight columns of the row keyed by the entity's runsheetId, aborting the
  // statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<WarehouseEntity> __updateAdapterOfWarehouseEntity;

  // Combines a conflict-raising insert with an update so that one call either adds or replaces a
  // row.
  private final EntityUpsertionAdapter<WarehouseEntity> __upsertionAdapterOfWarehouseEntity;

  public WarehouseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 8 are runsheetId, accountId, timeInit, timeSubmit, arrivedOfflineId,
    // timeSyncArrivedWarehouse, timeSyncStartWarehouse and timeSyncFinishWarehouse, matching the
    // column list in createQuery. The three string fields bind NULL when null, and the five long
    // fields are primitives bound as they are.
    this.__insertionAdapterOfWarehouseEntity = new EntityInsertionAdapter<WarehouseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarehouseEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        // Time values are stored as plain integers exactly as the entity holds them; no unit
        // conversion happens here.
        statement.bindLong(3, entity.getTimeInit());
        statement.bindLong(4, entity.getTimeSubmit());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getTimeSyncArrivedWarehouse());
        statement.bindLong(7, entity.getTimeSyncStartWarehouse());
        statement.bindLong(8, entity.getTimeSyncFinishWarehouse());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `warehouse` (`runsheetId`,`accountId`,`timeInit`,`timeSubmit`,`arrivedOfflineId`,`timeSyncArrivedWarehouse`,`timeSyncStartWarehouse`,`timeSyncFinishWarehouse`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfWarehouseEntity = new EntityDeletionOrUpdateAdapter<WarehouseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarehouseEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `warehouse` WHERE `runsheetId` = ?";
      }
    };
    this.__updateAdapterOfWarehouseEntity = new EntityDeletionOrUpdateAdapter<WarehouseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarehouseEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        statement.bindLong(3, entity.getTimeInit());
        statement.bindLong(4, entity.getTimeSubmit());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getTimeSyncArrivedWarehouse());
        statement.bindLong(7, entity.getTimeSyncStartWarehouse());
        statement.bindLong(8, entity.getTimeSyncFinishWarehouse());
        // Placeholder 9 is the WHERE key. Because it is read from the same entity as column 1, an
        // update can never move a row to a different runsheetId.
        if (entity.getRunsheetId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `warehouse` SET `runsheetId` = ?,`accountId` = ?,`timeInit` = ?,`timeSubmit` = ?,`arrivedOfflineId` = ?,`timeSyncArrivedWarehouse` = ?,`timeSyncStartWarehouse` = ?,`timeSyncFinishWarehouse` = ? WHERE `runsheetId` = ?";
      }
    };
    // A plain INSERT is used here so that a duplicate runsheetId raises a constraint error, which
    // the upsertion adapter catches before running the update below; an OR IGNORE insert would
    // swallow the conflict and the new values would be lost.
    this.__upsertionAdapterOfWarehouseEntity = new EntityUpsertionAdapter<WarehouseEntity>(new EntityInsertionAdapter<WarehouseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarehouseEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        statement.bindLong(3, entity.getTimeInit());
        statement.bindLong(4, entity.getTimeSubmit());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getTimeSyncArrivedWarehouse());
        statement.bindLong(7, entity.getTimeSyncStartWarehouse());
        statement.bindLong(8, entity.getTimeSyncFinishWarehouse());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `warehouse` (`runsheetId`,`accountId`,`timeInit`,`timeSubmit`,`arrivedOfflineId`,`timeSyncArrivedWarehouse`,`timeSyncStartWarehouse`,`timeSyncFinishWarehouse`) VALUES (?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<WarehouseEntity>(__db) {
      // This fallback update runs only after the insert above fails on the key. Unlike the update
      // adapter field it carries no OR ABORT clause, which SQLite treats the same way since ABORT
      // is its default.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarehouseEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        statement.bindLong(3, entity.getTimeInit());
        statement.bindLong(4, entity.getTimeSubmit());
        if (entity.getArrivedOfflineId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivedOfflineId());
        }
        statement.bindLong(6, entity.getTimeSyncArrivedWarehouse());
        statement.bindLong(7, entity.getTimeSyncStartWarehouse());
        statement.bindLong(8, entity.getTimeSyncFinishWarehouse());
        if (entity.getRunsheetId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `warehouse` SET `runsheetId` = ?,`accountId` = ?,`timeInit` = ?,`timeSubmit` = ?,`arrivedOfflineId` = ?,`timeSyncArrivedWarehouse` = ?,`timeSyncStartWarehouse` = ?,`timeSyncFinishWarehouse` = ? WHERE `runsheetId` = ?";
      }
    });
  }

  @Override
  public Object insert(final WarehouseEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Without setTransactionSuccessful, endTransaction in the finally block rolls the insert
        // back; an exception from the insert skips that call and so discards the write.
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped the row because its runsheetId
          // was already stored.
          final Long _result = __insertionAdapterOfWarehouseEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends WarehouseEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids line up with the input list by position; every item is written in this one
          // transaction, so an exception on any item undoes them all.
          final List<Long> _result = __insertionAdapterOfWarehouseEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final WarehouseEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Returns 1 when a row with this runsheetId existed and 0 otherwise.
          _total +=__deletionAdapterOfWarehouseEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final WarehouseEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Returns the number of rows changed, which is 0 when no stored row has the entity's
          // runsheetId, since update never inserts.
          _total +=__updateAdapterOfWarehouseEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends WarehouseEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Returns the sum over all items of rows changed; for example, two stored runsheetIds
          // and one unknown one give 2. A constraint failure on any item aborts it and rolls back
          // the whole batch.
          _total +=__updateAdapterOfWarehouseEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final WarehouseEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns Unit, so callers cannot see whether the row was added or replaced.
          __upsertionAdapterOfWarehouseEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends WarehouseEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is tried as an insert and then, on a key conflict, as an update, all inside
          // this one transaction.
          __upsertionAdapterOfWarehouseEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByAccount(final String accountId, final Continuation<? super List<WarehouseEntity>> $completion) {
    // Rows come back with the oldest timeInit first. A null accountId binds NULL, which
    // "accountId=?" never matches, so it gives an empty list.
    final String _sql = "SELECT * FROM warehouse WHERE accountId=? ORDER BY timeInit ASC";
    final int _argCount = 1;
    // Taken from Room's shared query pool and bound here, before the callable runs; release in the
    // finally block returns it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction; cancelling the calling coroutine signals the
    // query to stop.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WarehouseEntity>>() {
      @Override
      @NonNull
      public List<WarehouseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name once, before the loop; a missing column throws
          // rather than mapping the wrong field.
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfTimeInit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInit");
          final int _cursorIndexOfTimeSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSubmit");
          final int _cursorIndexOfArrivedOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedOfflineId");
          final int _cursorIndexOfTimeSyncArrivedWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncArrivedWarehouse");
          final int _cursorIndexOfTimeSyncStartWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncStartWarehouse");
          final int _cursorIndexOfTimeSyncFinishWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncFinishWarehouse");
          // Presized to the row count so the list does not grow while it is filled.
          final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WarehouseEntity _item;
            final String _tmpRunsheetId;
            // Nullable string columns are checked with isNull first, so that SQL NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final long _tmpTimeInit;
            _tmpTimeInit = _cursor.getLong(_cursorIndexOfTimeInit);
            final long _tmpTimeSubmit;
            _tmpTimeSubmit = _cursor.getLong(_cursorIndexOfTimeSubmit);
            final String _tmpArrivedOfflineId;
            if (_cursor.isNull(_cursorIndexOfArrivedOfflineId)) {
              _tmpArrivedOfflineId = null;
            } else {
              _tmpArrivedOfflineId = _cursor.getString(_cursorIndexOfArrivedOfflineId);
            }
            final long _tmpTimeSyncArrivedWarehouse;
            _tmpTimeSyncArrivedWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncArrivedWarehouse);
            final long _tmpTimeSyncStartWarehouse;
            _tmpTimeSyncStartWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncStartWarehouse);
            final long _tmpTimeSyncFinishWarehouse;
            _tmpTimeSyncFinishWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncFinishWarehouse);
            // The argument order must match WarehouseEntity's constructor; swapping two long
            // arguments would still compile but store times in the wrong fields.
            _item = new WarehouseEntity(_tmpRunsheetId,_tmpAccountId,_tmpTimeInit,_tmpTimeSubmit,_tmpArrivedOfflineId,_tmpTimeSyncArrivedWarehouse,_tmpTimeSyncStartWarehouse,_tmpTimeSyncFinishWarehouse);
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

  @Override
  public Object get(final String runsheetId, final Continuation<? super WarehouseEntity> $completion) {
    // Looks up a single row by key; if more than one row matched, only the first would be used.
    final String _sql = "SELECT * FROM warehouse WHERE runsheetId=?";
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WarehouseEntity>() {
      @Override
      @Nullable
      public WarehouseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfTimeInit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInit");
          final int _cursorIndexOfTimeSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSubmit");
          final int _cursorIndexOfArrivedOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedOfflineId");
          final int _cursorIndexOfTimeSyncArrivedWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncArrivedWarehouse");
          final int _cursorIndexOfTimeSyncStartWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncStartWarehouse");
          final int _cursorIndexOfTimeSyncFinishWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSyncFinishWarehouse");
          final WarehouseEntity _result;
          // moveToFirst is false for an empty result, so a runsheetId with no stored row yields
          // null rather than an exception, and callers must handle that.
          if (_cursor.moveToFirst()) {
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final long _tmpTimeInit;
            _tmpTimeInit = _cursor.getLong(_cursorIndexOfTimeInit);
            final long _tmpTimeSubmit;
            _tmpTimeSubmit = _cursor.getLong(_cursorIndexOfTimeSubmit);
            final String _tmpArrivedOfflineId;
            if (_cursor.isNull(_cursorIndexOfArrivedOfflineId)) {
              _tmpArrivedOfflineId = null;
            } else {
              _tmpArrivedOfflineId = _cursor.getString(_cursorIndexOfArrivedOfflineId);
            }
            final long _tmpTimeSyncArrivedWarehouse;
            _tmpTimeSyncArrivedWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncArrivedWarehouse);
            final long _tmpTimeSyncStartWarehouse;
            _tmpTimeSyncStartWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncStartWarehouse);
            final long _tmpTimeSyncFinishWarehouse;
            _tmpTimeSyncFinishWarehouse = _cursor.getLong(_cursorIndexOfTimeSyncFinishWarehouse);
            _result = new WarehouseEntity(_tmpRunsheetId,_tmpAccountId,_tmpTimeInit,_tmpTimeSubmit,_tmpArrivedOfflineId,_tmpTimeSyncArrivedWarehouse,_tmpTimeSyncStartWarehouse,_tmpTimeSyncFinishWarehouse);
          } else {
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

  @Override
  public Object deleteById(final List<String> runsheetIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Adds one "?" per id, so ids a and b build "DELETE FROM warehouse WHERE runsheetId in
        // (?,?)"; the list is then bound in order from index 1 inside this same callable.
        _stringBuilder.append("DELETE FROM warehouse WHERE runsheetId in (");
        final int _inputSizeRunsheetIds = runsheetIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeRunsheetIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSizeRunsheetIds;
        // Compiled fresh on each call because the placeholder count depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : runsheetIds) {
          // A null id binds NULL, which never equals a stored runsheetId, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The deleted-row count from executeUpdateDelete is not returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Closed in finally after endTransaction, so the compiled statement is released whether
          // or not the delete succeeded.
          _stmt.close();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every field is a String or a long and needs no converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
