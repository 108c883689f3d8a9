/*
 * Stores and reads runsheet rows in a local SQLite table through Room, each row holding an id, a
 * status string, an updatedAt number and an account id. Each write method runs one prepared
 * statement inside its own database transaction on Room's coroutine executor. Each read binds its
 * arguments first, then walks a cursor and maps every row back into a RunsheetEntity. The four
 * write adapters built in the constructor share one database handle and are keyed on runsheetId:
 * delete and update match on it, and upsert tries an insert before falling back to an update.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity;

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
public final class RunsheetDao_Impl extends RunsheetDao {
  // The single database handle that every adapter and query in this class runs against; statements
  // issued between its beginTransaction and endTransaction commit or roll back together.
  private final RoomDatabase __db;

  // Skips a row whose key already exists instead of failing, because its SQL uses INSERT OR
  // IGNORE.
  private final EntityInsertionAdapter<RunsheetEntity> __insertionAdapterOfRunsheetEntity;

  // Deletes by key only: its bind step fills just the runsheetId placeholder, so the other fields
  // of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<RunsheetEntity> __deletionAdapterOfRunsheetEntity;

  // Rewrites all four columns of the row whose runsheetId matches, with ABORT as the conflict
  // policy.
  private final EntityDeletionOrUpdateAdapter<RunsheetEntity> __updateAdapterOfRunsheetEntity;

  // Pairs a plain INSERT with an UPDATE so that a single call either stores a new row or
  // overwrites an existing one.
  private final EntityUpsertionAdapter<RunsheetEntity> __upsertionAdapterOfRunsheetEntity;

  public RunsheetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind indices follow the placeholder order in createQuery below: 1 runsheetId, 2 status, 3
    // updatedAt, 4 accountId, so reordering columns in the SQL means changing these numbers too.
    // Null strings become SQL NULL, while updatedAt is a primitive long and is always bound.
    this.__insertionAdapterOfRunsheetEntity = new EntityInsertionAdapter<RunsheetEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunsheetEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        statement.bindLong(3, entity.getUpdatedAt());
        if (entity.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `runsheet` (`runsheetId`,`status`,`updatedAt`,`accountId`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfRunsheetEntity = new EntityDeletionOrUpdateAdapter<RunsheetEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunsheetEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `runsheet` WHERE `runsheetId` = ?";
      }
    };
    this.__updateAdapterOfRunsheetEntity = new EntityDeletionOrUpdateAdapter<RunsheetEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunsheetEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        statement.bindLong(3, entity.getUpdatedAt());
        if (entity.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountId());
        }
        // Placeholder 5 is the WHERE key, so the row is found by the entity's own id; the same id
        // is also written back as column 1, which leaves the key unchanged.
        if (entity.getRunsheetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `runsheet` SET `runsheetId` = ?,`status` = ?,`updatedAt` = ?,`accountId` = ? WHERE `runsheetId` = ?";
      }
    };
    // This insert has no conflict clause, so an existing key raises a constraint error, which the
    // upsertion adapter catches before running the update statement below instead; with OR IGNORE
    // the duplicate would pass silently and the update would never happen.
    this.__upsertionAdapterOfRunsheetEntity = new EntityUpsertionAdapter<RunsheetEntity>(new EntityInsertionAdapter<RunsheetEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunsheetEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        statement.bindLong(3, entity.getUpdatedAt());
        if (entity.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `runsheet` (`runsheetId`,`status`,`updatedAt`,`accountId`) VALUES (?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<RunsheetEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunsheetEntity entity) {
        if (entity.getRunsheetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRunsheetId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        statement.bindLong(3, entity.getUpdatedAt());
        if (entity.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountId());
        }
        if (entity.getRunsheetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRunsheetId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `runsheet` SET `runsheetId` = ?,`status` = ?,`updatedAt` = ?,`accountId` = ? WHERE `runsheetId` = ?";
      }
    });
  }

  @Override
  public Object insert(final RunsheetEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the write is rolled back; an
        // exception from the insert skips that call and so undoes the write.
        __db.beginTransaction();
        try {
          // With OR IGNORE, a row that is skipped because its key already exists yields -1 instead
          // of a row id.
          final Long _result = __insertionAdapterOfRunsheetEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends RunsheetEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input item, in the same order; all items share this one
          // transaction, so a failure partway through rolls back the earlier rows too.
          final List<Long> _result = __insertionAdapterOfRunsheetEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final RunsheetEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows deleted, which is 0 when no row has that runsheetId.
          _total +=__deletionAdapterOfRunsheetEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RunsheetEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfRunsheetEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends RunsheetEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the update once per item and sums the changed-row counts; for
          // example, three items where one matches no stored row give 2.
          _total +=__updateAdapterOfRunsheetEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final RunsheetEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns nothing, so the caller cannot tell whether the row was inserted or updated.
          __upsertionAdapterOfRunsheetEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends RunsheetEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfRunsheetEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRunsheets(final String accountId, final String doneStatus, final Continuation<? super List<RunsheetEntity>> $completion) {
    // The CASE puts rows whose status equals doneStatus after all the others, then sorts each
    // group by updatedAt. Example with doneStatus "done": A (open, 30), B (done, 10) and C (open,
    // 20) come back as C, A, B. If doneStatus is null, status = NULL is never true, so only
    // updatedAt orders the list. A null accountId likewise matches no row and gives an empty list.
    final String _sql = "SELECT * FROM runsheet WHERE accountId=? ORDER BY CASE WHEN status = ? THEN 1 ELSE 0 END, updatedAt ASC;";
    final int _argCount = 2;
    // acquire takes a query object from Room's shared pool; release in the finally block returns
    // it once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex++;
    if (doneStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doneStatus);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction; the cancellation signal lets cancelling the
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RunsheetEntity>>() {
      @Override
      @NonNull
      public List<RunsheetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfRunsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "runsheetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final List<RunsheetEntity> _result = new ArrayList<RunsheetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RunsheetEntity _item;
            final String _tmpRunsheetId;
            if (_cursor.isNull(_cursorIndexOfRunsheetId)) {
              _tmpRunsheetId = null;
            } else {
              _tmpRunsheetId = _cursor.getString(_cursorIndexOfRunsheetId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item = new RunsheetEntity(_tmpRunsheetId,_tmpStatus,_tmpUpdatedAt,_tmpAccountId);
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
  public Object deleteById(final List<String> runsheetIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per id, so three ids give "DELETE FROM runsheet WHERE
        // runsheetId in (?,?,?)"; the ids are then bound in list order starting at index 1.
        _stringBuilder.append("DELETE FROM runsheet WHERE runsheetId in (");
        final int _inputSizeRunsheetIds = runsheetIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeRunsheetIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSizeRunsheetIds;
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : runsheetIds) {
          // A null id binds NULL, which IN never matches, so it deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; the method only reports completion.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement was compiled in this call rather than taken from an adapter, so it is
          // closed here after the transaction ends, on failure as well as success.
          _stmt.close();
        }
      }
    }, $completion);
  }

  // Empty because every column maps directly to a String or a long, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
