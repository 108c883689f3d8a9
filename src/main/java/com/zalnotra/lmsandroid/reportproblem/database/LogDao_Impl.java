/*
 * Implements LogDao against the logs table with Room. The constructor builds three statement
 * adapters once: one for insert, one for delete by workerId and one for update by workerId. Each
 * write method runs its adapter inside its own transaction on the caller's thread and returns the
 * id or row count. The two queries bind their argument at call time but return an RxJava Single,
 * so the SQL runs and rows map to LogEntity only on subscription. The list columns originalFiles
 * and days pass through one LogConverter as text in both directions, and every other column maps
 * one to one.
 */
package com.zalnotra.lmsandroid.reportproblem.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LogDao_Impl extends LogDao {
  /**
   * Every adapter and both queries run against this database, and the write methods open and close
   * their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  /**
   * One converter serves all bind calls and both row mappers, turning each List<String> column
   * into one string on write and back on read.
   */
  private final LogConverter __logConverter = new LogConverter();

  private final EntityDeletionOrUpdateAdapter<LogEntity> __deletionAdapterOfLogEntity;

  private final EntityDeletionOrUpdateAdapter<LogEntity> __updateAdapterOfLogEntity;

  /**
   * Each adapter pairs one SQL string with a bind method that fills its placeholders from an
   * entity; all three are made here once and reused by every later call.
   */
  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a key or uniqueness constraint instead of replacing
        // the stored row or throwing, so a conflicting insert leaves the stored row untouched.
        return "INSERT OR IGNORE INTO `logs` (`workerId`,`state`,`createdAt`,`generatedAt`,`successAt`,`failedAt`,`appVersion`,`url`,`zipFile`,`originalFiles`,`days`,`errorCode`,`traceId`,`mtopErrorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getGeneratedAt());
        stmt.bindLong(5, value.getSuccessAt());
        stmt.bindLong(6, value.getFailedAt());
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getZipFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZipFile());
        }
        // The list reaches the column only through LogConverter.listToStr; when that returns null,
        // position 10 gets NULL, and days at position 11 is handled the same way.
        final String _tmp = __logConverter.listToStr(value.getOriginalFiles());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __logConverter.listToStr(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getErrorCode());
        }
        if (value.getTraceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTraceId());
        }
        if (value.getMtopErrorMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMtopErrorMessage());
        }
      }
    };
    this.__deletionAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on workerId alone; the other fields of the entity passed to delete play no part.
        return "DELETE FROM `logs` WHERE `workerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // With a null workerId the WHERE becomes workerId = NULL, which is never true in SQL, so
        // such a delete removes no row and returns 0.
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
      }
    };
    this.__updateAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new values clash with another row's key or uniqueness
        // constraint, that other row is deleted so this update can go through; a clash can
        // therefore remove a second row.
        return "UPDATE OR REPLACE `logs` SET `workerId` = ?,`state` = ?,`createdAt` = ?,`generatedAt` = ?,`successAt` = ?,`failedAt` = ?,`appVersion` = ?,`url` = ?,`zipFile` = ?,`originalFiles` = ?,`days` = ?,`errorCode` = ?,`traceId` = ?,`mtopErrorMessage` = ? WHERE `workerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        if (value.getWorkerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkerId());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getGeneratedAt());
        stmt.bindLong(5, value.getSuccessAt());
        stmt.bindLong(6, value.getFailedAt());
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getZipFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZipFile());
        }
        final String _tmp = __logConverter.listToStr(value.getOriginalFiles());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __logConverter.listToStr(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getErrorCode());
        }
        if (value.getTraceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTraceId());
        }
        if (value.getMtopErrorMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMtopErrorMessage());
        }
        // The WHERE key takes the same workerId as position 1, so an update rewrites the row in
        // place and never changes its workerId; an entity whose workerId is not stored touches
        // nothing.
        if (value.getWorkerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWorkerId());
        }
      }
    };
  }

  @Override
  public long insert(final LogEntity item) {
    // Room's check that this blocking write is not made inside a suspending transaction. The
    // insert then runs in a transaction that commits only once setTransactionSuccessful is
    // reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row's id, or -1 when OR IGNORE skipped the item.
      final long _result = __insertionAdapterOfLogEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always reached. After an exception, setTransactionSuccessful was never called, so
      // endTransaction rolls the write back and the exception goes on to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends LogEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per item in list order, with -1 for each skipped item; for example, three
      // items where the second conflicts give id, -1, id. All items share this one transaction, so
      // an exception on any of them undoes the whole batch.
      final List<Long> _result = __insertionAdapterOfLogEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LogEntity item) {
    __db.assertNotSuspendingTransaction();
    // Rows removed; 0 when no stored row has the item's workerId.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfLogEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final LogEntity item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Rows changed by the UPDATE; 0 when no row matches the item's workerId, and in that case
      // nothing is inserted.
      _total += __updateAdapterOfLogEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends LogEntity> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item and adds up the counts, so three items of
      // which two are stored give 2. A failure on any item also rolls back the updates before it.
      _total += __updateAdapterOfLogEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<LogEntity>> getLog(final String workerId) {
    // A null argument binds NULL, and workerId = NULL matches no row, so getLog(null) emits an
    // empty list rather than rows with a null workerId.
    final String _sql = "SELECT * FROM logs WHERE workerId = ?";
    // A pooled query object sized for one argument. Binding happens here, when getLog is called,
    // so the Single always queries the workerId given at that time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workerId);
    }
    // fromCallable defers the read until subscription and runs it on whatever thread subscribes;
    // each new subscription runs the query again with the same bound argument.
    return Single.fromCallable(new Callable<List<LogEntity>>() {
      @Override
      public List<LogEntity> call() throws Exception {
        // Uses no cancellation signal and no cursor copy; the cursor is read directly and closed
        // in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong one; the exception reaches the subscriber as the Single's
          // error.
          final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedAt");
          final int _cursorIndexOfSuccessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "successAt");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfZipFile = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFile");
          final int _cursorIndexOfOriginalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFiles");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
          final int _cursorIndexOfMtopErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mtopErrorMessage");
          // Sized from the row count; when no row matches, the success value is an empty list, not
          // an error.
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpWorkerId;
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null;
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final long _tmpCreatedAt;
            // The four time columns are read with getLong and no isNull check, unlike every string
            // column around them.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpGeneratedAt;
            _tmpGeneratedAt = _cursor.getLong(_cursorIndexOfGeneratedAt);
            final long _tmpSuccessAt;
            _tmpSuccessAt = _cursor.getLong(_cursorIndexOfSuccessAt);
            final long _tmpFailedAt;
            _tmpFailedAt = _cursor.getLong(_cursorIndexOfFailedAt);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpZipFile;
            if (_cursor.isNull(_cursorIndexOfZipFile)) {
              _tmpZipFile = null;
            } else {
              _tmpZipFile = _cursor.getString(_cursorIndexOfZipFile);
            }
            final List<String> _tmpOriginalFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOriginalFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOriginalFiles);
            }
            // The raw text, or null for a NULL cell, goes through strToList, and whatever that
            // returns becomes the entity's list; days below takes the same path.
            _tmpOriginalFiles = __logConverter.strToList(_tmp);
            final List<String> _tmpDays;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
            }
            _tmpDays = __logConverter.strToList(_tmp_1);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            final String _tmpTraceId;
            if (_cursor.isNull(_cursorIndexOfTraceId)) {
              _tmpTraceId = null;
            } else {
              _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
            }
            final String _tmpMtopErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMtopErrorMessage)) {
              _tmpMtopErrorMessage = null;
            } else {
              _tmpMtopErrorMessage = _cursor.getString(_cursorIndexOfMtopErrorMessage);
            }
            // Arguments follow the same fourteen-column order as the insert statement, so a change
            // to LogEntity's constructor must be matched here, in the other query and in all three
            // adapters.
            _item = new LogEntity(_tmpWorkerId,_tmpState,_tmpCreatedAt,_tmpGeneratedAt,_tmpSuccessAt,_tmpFailedAt,_tmpAppVersion,_tmpUrl,_tmpZipFile,_tmpOriginalFiles,_tmpDays,_tmpErrorCode,_tmpTraceId,_tmpMtopErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when a lookup or the converter throws, so a failed read does not leave the
          // cursor open.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, so it stays
      // bound as long as the Single holding it lives, however many times that Single is
      // subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<LogEntity>> getAllLogsExcept(final String workerId) {
    // A != comparison with SQL NULL is never true, so rows whose workerId is NULL are left out and
    // a null argument makes the result empty; otherwise every row except the named worker's comes
    // back.
    final String _sql = "SELECT * FROM logs WHERE workerId != ?";
    // Bound now, as in getLog, so later subscriptions reuse the workerId passed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workerId);
    }
    return Single.fromCallable(new Callable<List<LogEntity>>() {
      @Override
      public List<LogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedAt");
          final int _cursorIndexOfSuccessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "successAt");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfZipFile = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFile");
          final int _cursorIndexOfOriginalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFiles");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
          final int _cursorIndexOfMtopErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mtopErrorMessage");
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          // Each row is mapped exactly as in getLog: nullable strings through isNull, times
          // through getLong, and the two lists through strToList.
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpWorkerId;
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null;
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpGeneratedAt;
            _tmpGeneratedAt = _cursor.getLong(_cursorIndexOfGeneratedAt);
            final long _tmpSuccessAt;
            _tmpSuccessAt = _cursor.getLong(_cursorIndexOfSuccessAt);
            final long _tmpFailedAt;
            _tmpFailedAt = _cursor.getLong(_cursorIndexOfFailedAt);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpZipFile;
            if (_cursor.isNull(_cursorIndexOfZipFile)) {
              _tmpZipFile = null;
            } else {
              _tmpZipFile = _cursor.getString(_cursorIndexOfZipFile);
            }
            final List<String> _tmpOriginalFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOriginalFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOriginalFiles);
            }
            _tmpOriginalFiles = __logConverter.strToList(_tmp);
            final List<String> _tmpDays;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
            }
            _tmpDays = __logConverter.strToList(_tmp_1);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            final String _tmpTraceId;
            if (_cursor.isNull(_cursorIndexOfTraceId)) {
              _tmpTraceId = null;
            } else {
              _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
            }
            final String _tmpMtopErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMtopErrorMessage)) {
              _tmpMtopErrorMessage = null;
            } else {
              _tmpMtopErrorMessage = _cursor.getString(_cursorIndexOfMtopErrorMessage);
            }
            _item = new LogEntity(_tmpWorkerId,_tmpState,_tmpCreatedAt,_tmpGeneratedAt,_tmpSuccessAt,_tmpFailedAt,_tmpAppVersion,_tmpUrl,_tmpZipFile,_tmpOriginalFiles,_tmpDays,_tmpErrorCode,_tmpTraceId,_tmpMtopErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once this callable is garbage-collected, as in
        // getLog.
        _statement.release();
      }
    });
  }

  /**
   * No converter has to be supplied from outside for this DAO; LogConverter is created directly in
   * a field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
