/*
 * Stores and queries ParcelEntity rows in the `parcel` table, including joins against the `batch`
 * table to reach parcels by stop. The constructor builds insert, delete, update and upsert
 * adapters keyed on `trackingNumber`, and each write method runs one of them inside an explicit
 * transaction. Custom deletes compile their statement inside the write callable and close it after
 * ending the transaction. Reads bind their arguments up front and run through a cancellable Room
 * call. They map rows to ParcelEntity, ParcelBatchStop, plain strings or counts, and release the
 * pooled statement once the cursor is closed.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelBatchStop;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity;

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
public final class ParcelDao_Impl extends ParcelDao {
  // Used by every adapter and query; the transaction methods below begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a parcel whose trackingNumber already exists is skipped rather than
  // overwritten.
  private final EntityInsertionAdapter<ParcelEntity> __insertionAdapterOfParcelEntity;

  // Deletes by trackingNumber alone; the other fields of the passed parcel are ignored.
  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __deletionAdapterOfParcelEntity;

  // Overwrites all six columns of the parcel whose trackingNumber matches.
  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __updateAdapterOfParcelEntity;

  // Pairs an insert with an update. When the plain INSERT hits a key conflict, Room's upsertion
  // adapter runs the UPDATE for that parcel instead.
  private final EntityUpsertionAdapter<ParcelEntity> __upsertionAdapterOfParcelEntity;

  public ParcelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParcelEntity = new EntityInsertionAdapter<ParcelEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParcelEntity entity) {
        // Indexes 1 to 6 follow the column list in createQuery, so the two must change together.
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBatchId());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderNumber());
        }
        if (entity.getAction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAction());
        }
        // SQLite has no boolean column type, so isDG is stored as 1 for true and 0 for false.
        // Readers turn any non-zero value back into true.
        final int _tmp = entity.isDG() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // priority is bound without a null check and is read back with getInt.
        statement.bindLong(6, entity.getPriority());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate trackingNumber makes this insert a no-op, and insertAndReturnId then reports
        // -1 for it.
        return "INSERT OR IGNORE INTO `parcel` (`trackingNumber`,`batchId`,`orderNumber`,`action`,`isDG`,`priority`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParcelEntity entity) {
        // The DELETE has a single placeholder, so only the key is bound.
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `parcel` WHERE `trackingNumber` = ?";
      }
    };
    this.__updateAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParcelEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBatchId());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderNumber());
        }
        if (entity.getAction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAction());
        }
        final int _tmp = entity.isDG() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getPriority());
        // Index 7 is the WHERE key, and index 1 writes the same trackingNumber back, so this
        // update never re-keys a row.
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception. That exception skips
        // setTransactionSuccessful in update and rolls that call back.
        return "UPDATE OR ABORT `parcel` SET `trackingNumber` = ?,`batchId` = ?,`orderNumber` = ?,`action` = ?,`isDG` = ?,`priority` = ? WHERE `trackingNumber` = ?";
      }
    };
    // These two adapters carry no conflict clause. The INSERT must throw on a duplicate key so
    // that the upsert can fall back to the UPDATE below.
    this.__upsertionAdapterOfParcelEntity = new EntityUpsertionAdapter<ParcelEntity>(new EntityInsertionAdapter<ParcelEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParcelEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBatchId());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderNumber());
        }
        if (entity.getAction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAction());
        }
        final int _tmp = entity.isDG() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getPriority());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `parcel` (`trackingNumber`,`batchId`,`orderNumber`,`action`,`isDG`,`priority`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParcelEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBatchId());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderNumber());
        }
        if (entity.getAction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAction());
        }
        final int _tmp = entity.isDG() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getPriority());
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `parcel` SET `trackingNumber` = ?,`batchId` = ?,`orderNumber` = ?,`action` = ?,`isDG` = ?,`priority` = ? WHERE `trackingNumber` = ?";
      }
    });
  }

  @Override
  public Object insert(final ParcelEntity item,
      final Continuation<? super Long> $completion) {
    // Passing true runs the callable as a write on Room's transaction executor, and the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, the transaction ends without being marked successful and is rolled
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfParcelEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ParcelEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per parcel in input order, with -1 for each duplicate; the whole list
          // goes in under one transaction.
          final List<Long> _result = __insertionAdapterOfParcelEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ParcelEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Returns the DELETE's row count, which is 0 if no parcel has this trackingNumber.
          _total +=__deletionAdapterOfParcelEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ParcelEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Number of rows changed; 0 means no parcel had the entity's trackingNumber.
          _total +=__updateAdapterOfParcelEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ParcelEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Counts are summed over the list. For example, updating four parcels where one is
          // absent from the table returns 3.
          _total +=__updateAdapterOfParcelEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ParcelEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // No result is reported, so callers cannot tell an insert from an update.
          __upsertionAdapterOfParcelEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends ParcelEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each parcel is upserted in turn, and an exception on any of them rolls back the whole
          // list.
          __upsertionAdapterOfParcelEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByBatch(final String batchId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is compiled here, inside the write callable, and is closed in finally only
        // after the transaction has ended.
        final String _sql = "DELETE FROM parcel WHERE batchId = ?;";
        final int _argCount = 1;
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null batchId binds NULL, and `batchId = NULL` matches no row, so nothing is deleted.
        if (batchId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, batchId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded and the method returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Closing the compiled statement here frees it whether or not the delete succeeded.
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByStopId(final String stopId, final Continuation<? super List<String>> $completion) {
    // Returns the tracking numbers of all parcels whose batch belongs to the stop. A parcel whose
    // batchId has no row in `batch` is dropped by the inner join.
    final String _sql = "SELECT parcel.trackingNumber FROM parcel INNER JOIN batch ON parcel.batchId = batch.batchId WHERE batch.stopId = ?;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    // Lets cancellation of the calling coroutine interrupt the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count, and an unknown stop gives an empty list rather
          // than null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so it is read by position 0 instead of by name.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled statement is returned after the single query, on success or failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final String batchId, final Continuation<? super Integer> $completion) {
    // COUNT(*) counts every matching row, including rows with a NULL trackingNumber.
    // getCountParcelsByBatch counts only distinct non-NULL tracking numbers.
    final String _sql = "SELECT COUNT(*) FROM parcel WHERE batchId = ?;";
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query yields one row, so an unknown batch gives 0. Null appears only if
          // the cursor has no row or the value is NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getByTrackingNumber(final String trackingNumber, final Continuation<? super ParcelEntity> $completion) {
    // Looks up one parcel by its key.
    final String _sql = "SELECT * FROM parcel WHERE trackingNumber=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ParcelEntity>() {
      @Override
      @Nullable
      public ParcelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final ParcelEntity _result;
          // Only the first row is read. No match yields null, which is why this callable is marked
          // @Nullable.
          if (_cursor.moveToFirst()) {
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final boolean _tmpIsDG;
            final int _tmp__tmpIsDG;
            _tmp__tmpIsDG = _cursor.getInt(_cursorIndexOfIsDG);
            // Any non-zero stored value maps to true; for example, 1 gives true and 0 gives false.
            _tmpIsDG = _tmp__tmpIsDG != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // Arguments follow the constructor order: trackingNumber, batchId, orderNumber,
            // action, isDG, priority.
            _result = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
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
  public Object getByOrderId(final String orderId, final Continuation<? super List<ParcelEntity>> $completion) {
    // Returns all parcels that share the order number. Their order is whatever SQLite returns,
    // since the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM parcel WHERE orderNumber=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ParcelEntity>>() {
      @Override
      @NonNull
      public List<ParcelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Rows are mapped the same way as in getByTrackingNumber, but every row is kept instead
          // of only the first.
          final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParcelEntity _item;
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final boolean _tmpIsDG;
            final int _tmp__tmpIsDG;
            _tmp__tmpIsDG = _cursor.getInt(_cursorIndexOfIsDG);
            _tmpIsDG = _tmp__tmpIsDG != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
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
  public Object deleteByTrackingNumbers(final List<String> trackingNumbers, final Continuation<? super Unit> $completion) {
    // The whole build, bind and execute sequence runs inside the write callable, unlike the reads,
    // whose statements are bound before the Room call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // SQL is built on each call with one placeholder per tracking number. For two numbers it
        // reads `DELETE FROM parcel WHERE trackingNumber IN (?,?)`.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM parcel WHERE trackingNumber IN (");
        final int _inputSizeTrackingNumbers = trackingNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTrackingNumbers);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSizeTrackingNumbers;
        // The statement is compiled only after the text is final, because the placeholder count
        // depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values bind from index 1 in list order; a null entry binds NULL and removes nothing.
        for (String _item : trackingNumbers) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction begins only after all values are bound, and the statement is closed only
        // once the transaction has ended.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object getParcelsOfStop(final String stopId, final Continuation<? super List<ParcelEntity>> $completion) {
    // Returns full parcel rows for a stop, reached through each parcel's batch. The join is the
    // same as in getByStopId, but this method returns entities instead of tracking numbers.
    final String _sql = "SELECT parcel.* FROM parcel INNER JOIN batch ON parcel.batchId = batch.batchId WHERE batch.stopId=?";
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ParcelEntity>>() {
      @Override
      @NonNull
      public List<ParcelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With `parcel.*` the cursor holds only parcel columns, so these name lookups cannot
          // pick up a `batch` column of the same name.
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // The list is empty when the stop has no batches or its batches hold no parcels.
          final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParcelEntity _item;
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final boolean _tmpIsDG;
            final int _tmp__tmpIsDG;
            _tmp__tmpIsDG = _cursor.getInt(_cursorIndexOfIsDG);
            _tmpIsDG = _tmp__tmpIsDG != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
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
  public Object getCountParcelsByBatch(final String batchId, final Continuation<? super Integer> $completion) {
    // COUNT(DISTINCT ...) counts each tracking number once and skips NULLs, while count counts
    // every row of the batch.
    final String _sql = "SELECT COUNT(DISTINCT parcel.trackingNumber) FROM parcel WHERE parcel.batchId=?;";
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Returns null only if the cursor has no row; a batch with no parcels gives 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getParcelsByBatch(final String batchId, final Continuation<? super List<ParcelEntity>> $completion) {
    // Uses the same mapping as getParcelsOfStop, but filters on the batch directly without a join.
    final String _sql = "SELECT * FROM parcel WHERE parcel.batchId=?";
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ParcelEntity>>() {
      @Override
      @NonNull
      public List<ParcelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParcelEntity _item;
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final boolean _tmpIsDG;
            final int _tmp__tmpIsDG;
            _tmp__tmpIsDG = _cursor.getInt(_cursorIndexOfIsDG);
            _tmpIsDG = _tmp__tmpIsDG != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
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
  public Object search(final String stopId, final String query, final Continuation<? super List<String>> $completion) {
    // Performs a substring match: the bound query is wrapped in `%` on both sides, so `123`
    // matches `AB1234`. Any `%` or `_` inside the query also acts as a LIKE wildcard, and SQLite's
    // LIKE ignores ASCII case by default.
    final String _sql = "SELECT parcel.trackingNumber FROM parcel INNER JOIN batch ON parcel.batchId == batch.batchId WHERE batch.stopId = ? AND (parcel.trackingNumber LIKE '%' || ? || '%');";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // stopId takes index 1 and query takes index 2, matching the order of the two placeholders.
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    // A null query makes the concatenation NULL, so the LIKE is never true and the list is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Results keep whatever order SQLite returns, since the query has no ORDER BY.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public Object getLBXBatchStop(final String trackingNumber, final Continuation<? super ParcelBatchStop> $completion) {
    // Joins the parcel to its batch and renames `batch.name` to `stopName`, the name the cursor
    // lookup below expects.
    final String _sql = "SELECT parcel.trackingNumber, parcel.batchId, batch.stopId, batch.name as stopName FROM parcel INNER JOIN batch ON parcel.batchId = batch.batchId WHERE parcel.trackingNumber=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ParcelBatchStop>() {
      @Override
      @Nullable
      public ParcelBatchStop call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "stopName");
          final ParcelBatchStop _result;
          // Only the first joined row is used. A tracking number with no parcel, or one whose
          // batch is missing from `batch`, gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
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
            final String _tmpStopName;
            if (_cursor.isNull(_cursorIndexOfStopName)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
            }
            // Field order for ParcelBatchStop is trackingNumber, batchId, stopId, stopName.
            _result = new ParcelBatchStop(_tmpTrackingNumber,_tmpBatchId,_tmpStopId,_tmpStopName);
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
  public Object removeCanceledParcels(final String action, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Removes every parcel whose action equals the given value, across all batches.
        final String _sql = "DELETE FROM parcel WHERE action = ?";
        final int _argCount = 1;
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (action == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, action);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          // The deleted-row count is not returned to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here is a String, an int or the 0/1 isDG flag, so
  // no type converter applies.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
