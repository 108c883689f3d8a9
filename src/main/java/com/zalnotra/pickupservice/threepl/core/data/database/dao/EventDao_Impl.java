/*
 * Persists and reads rows of the `event` table as EventEntity objects on top of a RoomDatabase.
 * The constructor builds four statement adapters, each pairing a SQL string with a bind method
 * that maps entity getters to positional parameters. The insert, delete, update and upsert methods
 * each run one adapter inside an explicit transaction on Room's write path. getFlow builds an IN
 * query sized to its argument and returns a Flow that re-runs whenever the `event` table changes.
 * getQueue runs a one-shot, cancellable query for one account, and both queries turn cursor rows
 * into EventEntity objects with the same column-by-column mapping.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity;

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
public final class EventDao_Impl extends EventDao {
  // Database that every adapter and query runs against; all transactions below are begun and ended
  // on this instance, so the write methods share its transaction state.
  private final RoomDatabase __db;

  // Inserts with INSERT OR IGNORE, so a row whose key already exists is left as it is instead of
  // raising an error.
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // Deletes by the `id` column only; the other fields of the passed entity are never bound.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  // Rewrites every column of the row whose `id` matches, using UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  // Combines a plain INSERT adapter with a plain UPDATE adapter. Room's upsertion adapter tries
  // the insert first and, when it fails on a unique-key conflict, runs the update for that entity
  // instead.
  private final EntityUpsertionAdapter<EventEntity> __upsertionAdapterOfEventEntity;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter indexes 1 to 10 follow the column order of the INSERT statement in createQuery.
    // Reordering either side without the other stores values in the wrong columns.
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Nullable String fields go through bindNull when null, because bindString rejects a null
        // value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getPayload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPayload());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBatchId());
        }
        // Retry, time and lastModified are bound without a null check; on the read side they come
        // back through getInt and getLong.
        statement.bindLong(6, entity.getRetry());
        statement.bindLong(7, entity.getTime());
        statement.bindLong(8, entity.getLastModified());
        if (entity.getError() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getError());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a duplicate `id` inserts nothing, and insertAndReturnId then reports -1
        // instead of a row id, so callers can tell that the row was skipped.
        return "INSERT OR IGNORE INTO `event` (`id`,`type`,`payload`,`status`,`batchId`,`retry`,`time`,`lastModified`,`error`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Only the key is bound because the DELETE statement has a single placeholder.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `event` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getPayload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPayload());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBatchId());
        }
        statement.bindLong(6, entity.getRetry());
        statement.bindLong(7, entity.getTime());
        statement.bindLong(8, entity.getLastModified());
        if (entity.getError() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getError());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountId());
        }
        // Index 11 is the WHERE placeholder: the entity's own id selects the row, and index 1
        // writes that same id back, so the key itself never changes through this adapter.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement with an exception. The
        // calling update method then ends its transaction without marking it successful, so
        // nothing from that call is kept.
        return "UPDATE OR ABORT `event` SET `id` = ?,`type` = ?,`payload` = ?,`status` = ?,`batchId` = ?,`retry` = ?,`time` = ?,`lastModified` = ?,`error` = ?,`accountId` = ? WHERE `id` = ?";
      }
    };
    // The two adapters given here differ from the standalone ones only in their SQL: the INSERT
    // has no OR IGNORE and the UPDATE has no OR ABORT. The upsert depends on the insert throwing
    // on a key conflict so that it can fall back to the update.
    this.__upsertionAdapterOfEventEntity = new EntityUpsertionAdapter<EventEntity>(new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getPayload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPayload());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBatchId());
        }
        statement.bindLong(6, entity.getRetry());
        statement.bindLong(7, entity.getTime());
        statement.bindLong(8, entity.getLastModified());
        if (entity.getError() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getError());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `event` (`id`,`type`,`payload`,`status`,`batchId`,`retry`,`time`,`lastModified`,`error`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getPayload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPayload());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBatchId());
        }
        statement.bindLong(6, entity.getRetry());
        statement.bindLong(7, entity.getTime());
        statement.bindLong(8, entity.getLastModified());
        if (entity.getError() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getError());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountId());
        }
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `event` SET `id` = ?,`type` = ?,`payload` = ?,`status` = ?,`batchId` = ?,`retry` = ?,`time` = ?,`lastModified` = ?,`error` = ?,`accountId` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public Object insert(final EventEntity item,
      final Continuation<? super Long> $completion) {
    // Passing true marks the work as a write transaction, so Room runs the callable on its
    // transaction executor and the caller suspends until it completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The steps run as begin, mark successful, then end in finally. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // insertAndReturnId executes the INSERT and returns the new rowid, or -1 for an ignored
          // duplicate.
          final Long _result = __insertionAdapterOfEventEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EventEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input entity in list order, with -1 for each entity ignored as a
          // duplicate. All rows go in under one transaction, so an exception part way leaves none
          // of them.
          final List<Long> _result = __insertionAdapterOfEventEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EventEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows the DELETE touched, so the result is 0 when no row
          // has this id.
          _total +=__deletionAdapterOfEventEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EventEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Result is the changed-row count; it is 0 when no row has the entity's id.
          _total +=__updateAdapterOfEventEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EventEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the UPDATE once per entity and sums the counts. For example, three
          // entities of which two exist in the table give 2.
          _total +=__updateAdapterOfEventEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EventEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Nothing is returned, so callers cannot tell whether the row was inserted or updated.
          __upsertionAdapterOfEventEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends EventEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity in the list is upserted in turn within this single transaction, so a
          // failure on any of them rolls back the whole list.
          __upsertionAdapterOfEventEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<EventEntity>> getFlow(final List<String> ids) {
    // The SQL is assembled on each call because the IN list needs one placeholder per id. For
    // three ids the text becomes `SELECT * FROM event WHERE id IN (?,?,?) ORDER BY time`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM event WHERE id IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(") ORDER BY time");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    // Statement taken from Room's pool of query objects, with room for exactly one argument per
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are numbered from 1 in list order. A null id binds NULL, which an IN comparison
    // never matches.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reads are not wrapped in a transaction. Listing `event` as the observed table makes the Flow
    // re-run the callable and emit a fresh list after every change committed to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        // The same bound statement is queried again on each emission, which is why it is not
        // released after the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query and then reused for every row; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          // The list is pre-sized from the row count, and rows arrive ordered by `time` as the SQL
          // requires.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final int _tmpRetry;
            _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            // Arguments are passed positionally in the same order as the column list the adapters
            // use.
            _item = new EventEntity(_tmpId,_tmpType,_tmpPayload,_tmpStatus,_tmpBatchId,_tmpRetry,_tmpTime,_tmpLastModified,_tmpError,_tmpAccountId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow's callable may run many times, so the pooled statement is handed back only when
      // this callable object is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getQueue(final String accountId, final Continuation<? super List<EventEntity>> $completion) {
    // Returns the rows for one account, oldest `time` first. A null accountId binds NULL, and
    // since `=` is never true against NULL the result is an empty list.
    final String _sql = "SELECT * FROM event WHERE accountId=? ORDER BY time";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex++;
    // Room receives this signal so that cancelling the calling coroutine can cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final int _tmpRetry;
            _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item = new EventEntity(_tmpId,_tmpType,_tmpPayload,_tmpStatus,_tmpBatchId,_tmpRetry,_tmpTime,_tmpLastModified,_tmpError,_tmpAccountId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike in getFlow, this statement serves a single query and is released as soon as the
          // cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps to a String or a primitive number.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
