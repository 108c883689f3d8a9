/*
 * Implements the reasons data access object on Room. The constructor builds four statement
 * adapters that bind a ReasonEntity's id, code, name and type to the reasons table, with type
 * stored in the reasonType column. Each suspending write runs one adapter call inside a
 * transaction on Room's transaction executor. The single read, getReasons, binds its filter, runs
 * on the query executor without a transaction and rebuilds a list of entities column by column.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.ReasonEntity;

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
 * The database handle and adapters are final and set once, and the query method acquires its own
 * pooled statement on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReasonDao_Impl extends ReasonDao {
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that conflicts with a constraint is skipped and reported as -1
  // instead of raising an error.
  private final EntityInsertionAdapter<ReasonEntity> __insertionAdapterOfReasonEntity;

  // Matches by id only, so just parameter 1 is bound and the entity's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<ReasonEntity> __deletionAdapterOfReasonEntity;

  // Updates the row whose id matches; OR ABORT makes a constraint violation fail the statement.
  private final EntityDeletionOrUpdateAdapter<ReasonEntity> __updateAdapterOfReasonEntity;

  // Holds the plain INSERT and fallback UPDATE pair used by upsert.
  private final EntityUpsertionAdapter<ReasonEntity> __upsertionAdapterOfReasonEntity;

  public ReasonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 4 follow the column list: id, code, name, then getType bound to reasonType.
    // Any null string binds SQL NULL.
    this.__insertionAdapterOfReasonEntity = new EntityInsertionAdapter<ReasonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReasonEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `reasons` (`id`,`code`,`name`,`reasonType`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfReasonEntity = new EntityDeletionOrUpdateAdapter<ReasonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReasonEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `reasons` WHERE `id` = ?";
      }
    };
    // Binds five parameters: the four SET values, then id again for the WHERE clause. An id that
    // matches no row updates nothing and reports 0.
    this.__updateAdapterOfReasonEntity = new EntityDeletionOrUpdateAdapter<ReasonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReasonEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `reasons` SET `id` = ?,`code` = ?,`name` = ?,`reasonType` = ? WHERE `id` = ?";
      }
    };
    // The upsertion adapter tries this INSERT first and falls back to the UPDATE below when the
    // insert fails on a unique or primary-key constraint. The insert has no OR IGNORE, so that
    // conflict actually raises.
    this.__upsertionAdapterOfReasonEntity = new EntityUpsertionAdapter<ReasonEntity>(new EntityInsertionAdapter<ReasonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReasonEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `reasons` (`id`,`code`,`name`,`reasonType`) VALUES (?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ReasonEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReasonEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `reasons` SET `id` = ?,`code` = ?,`name` = ?,`reasonType` = ? WHERE `id` = ?";
      }
    });
  }

  // Returns the new row id, or -1 when a conflicting row was ignored. The transaction commits only
  // when setTransactionSuccessful is reached, so an exception rolls it back.
  @Override
  public Object insert(final ReasonEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfReasonEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All items go in one transaction, and ids come back one per item in input order.
  @Override
  public Object insert(final List<? extends ReasonEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfReasonEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 if a row with the item's id was deleted, or 0 if none existed.
  @Override
  public Object delete(final ReasonEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfReasonEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the changed-row count, which is 0 when no row has that id.
  @Override
  public Object update(final ReasonEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfReasonEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sums the per-item counts from handleMultiple; updating four items where one id is unknown
  // returns 3. A failure on any item rolls back all of them.
  @Override
  public Object update(final List<? extends ReasonEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfReasonEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the reason or, on an id conflict, overwrites the existing row.
  @Override
  public Object upsert(final ReasonEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfReasonEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every item is upserted in one transaction, so an exception part way through leaves none of the
  // batch applied.
  @Override
  public Object upsert(final List<? extends ReasonEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfReasonEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Read-only: runs without a transaction, and the cancellation signal lets a cancelled calling
  // coroutine abort the query.
  @Override
  public Object getReasons(final String type, final Continuation<? super List<ReasonEntity>> $completion) {
    final String _sql = "SELECT * FROM reasons WHERE reasonType=?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type binds SQL NULL, and reasonType=NULL never holds, so a null type returns an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReasonEntity>>() {
      @Override
      @NonNull
      public List<ReasonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType");
          // Sized from the row count. Each matching row becomes one entity in cursor order, and no
          // match gives an empty list, not null.
          final List<ReasonEntity> _result = new ArrayList<ReasonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReasonEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpReasonType;
            if (_cursor.isNull(_cursorIndexOfReasonType)) {
              _tmpReasonType = null;
            } else {
              _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
            }
            _item = new ReasonEntity(_tmpId,_tmpCode,_tmpName,_tmpReasonType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally, so an error while reading still returns the statement to Room's
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every reasons column is a plain string, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
