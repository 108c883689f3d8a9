/*
 * Implements the pickup details data access object on Room. The constructor builds four statement
 * adapters once, and they turn a PickupDetailsEntity into bound SQL for insert, delete, update and
 * upsert. Each suspending write wraps one adapter call in a transaction run through
 * CoroutinesRoom. Reads bind their arguments up front, run the query inside a Callable and rebuild
 * entities column by column from the cursor. The parcel queries work in three steps: collect the
 * tracking numbers from the parcel result, load the matching pickup_details rows in one batched IN
 * query, then pair each parcel with its row by tracking number.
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

import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelWithPickupDetails;
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity;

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
 * Instance state is final and set once in the constructor, and every query method acquires its own
 * pooled RoomSQLiteQuery rather than sharing one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickupDetailsDao_Impl extends PickupDetailsDao {
  // Database that every adapter and query runs against; the write methods also open and close
  // their transactions on it.
  private final RoomDatabase __db;

  // Plain insert adapter. Its INSERT OR IGNORE skips a row that hits a constraint conflict instead
  // of failing, and the insert methods then report -1 for that row instead of a row id.
  private final EntityInsertionAdapter<PickupDetailsEntity> __insertionAdapterOfPickupDetailsEntity;

  // Deletes by trackingNumber alone: only the key is bound, so the entity's other fields have no
  // effect.
  private final EntityDeletionOrUpdateAdapter<PickupDetailsEntity> __deletionAdapterOfPickupDetailsEntity;

  // Update adapter matching rows by trackingNumber; OR ABORT makes a constraint violation fail the
  // statement.
  private final EntityDeletionOrUpdateAdapter<PickupDetailsEntity> __updateAdapterOfPickupDetailsEntity;

  // Upsert adapter pairing a plain INSERT with an UPDATE fallback, both built in the constructor.
  private final EntityUpsertionAdapter<PickupDetailsEntity> __upsertionAdapterOfPickupDetailsEntity;

  public PickupDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding order must follow the column list in createQuery, with trackingNumber, status,
    // skipReason, completedTime and device as parameters 1 to 5. Null strings bind as SQL NULL,
    // while completedTime is a primitive long and always binds as a number.
    this.__insertionAdapterOfPickupDetailsEntity = new EntityInsertionAdapter<PickupDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupDetailsEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getSkipReason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkipReason());
        }
        statement.bindLong(4, entity.getCompletedTime());
        if (entity.getDevice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDevice());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `pickup_details` (`trackingNumber`,`status`,`skipReason`,`completedTime`,`device`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfPickupDetailsEntity = new EntityDeletionOrUpdateAdapter<PickupDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupDetailsEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `pickup_details` WHERE `trackingNumber` = ?";
      }
    };
    // Binds six parameters: the five SET values, then the tracking number again for the WHERE
    // clause. Key and SET value come from the same getter, so this can't move a row to a new
    // tracking number, and a missing row simply updates nothing.
    this.__updateAdapterOfPickupDetailsEntity = new EntityDeletionOrUpdateAdapter<PickupDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupDetailsEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getSkipReason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkipReason());
        }
        statement.bindLong(4, entity.getCompletedTime());
        if (entity.getDevice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDevice());
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `pickup_details` SET `trackingNumber` = ?,`status` = ?,`skipReason` = ?,`completedTime` = ?,`device` = ? WHERE `trackingNumber` = ?";
      }
    };
    // Room's upsertion adapter runs this plain INSERT first. When the insert fails on a unique or
    // primary-key constraint, it runs the UPDATE below for the same entity. This insert must not
    // use OR IGNORE, or the conflict would be swallowed and the update never reached.
    this.__upsertionAdapterOfPickupDetailsEntity = new EntityUpsertionAdapter<PickupDetailsEntity>(new EntityInsertionAdapter<PickupDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupDetailsEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getSkipReason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkipReason());
        }
        statement.bindLong(4, entity.getCompletedTime());
        if (entity.getDevice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDevice());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `pickup_details` (`trackingNumber`,`status`,`skipReason`,`completedTime`,`device`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<PickupDetailsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupDetailsEntity entity) {
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackingNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getSkipReason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkipReason());
        }
        statement.bindLong(4, entity.getCompletedTime());
        if (entity.getDevice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDevice());
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTrackingNumber());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Fallback for the upsert. It has no OR ABORT, unlike the standalone update adapter, but
        // binds the same six parameters with the key last for the WHERE clause.
        return "UPDATE `pickup_details` SET `trackingNumber` = ?,`status` = ?,`skipReason` = ?,`completedTime` = ?,`device` = ? WHERE `trackingNumber` = ?";
      }
    });
  }

  // Runs on Room's transaction executor and suspends until done. Returns the new row id, or -1
  // when INSERT OR IGNORE skipped the row. The transaction commits only if
  // setTransactionSuccessful is reached, so an exception from the insert is rolled back in the
  // finally block.
  @Override
  public Object insert(final PickupDetailsEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPickupDetailsEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every item within one transaction, so an exception rolls back all of them. The
  // returned list holds one id per item in input order, with -1 for each skipped row; an empty
  // input yields an empty result.
  @Override
  public Object insert(final List<? extends PickupDetailsEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPickupDetailsEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed: 1 when a row with the item's tracking number existed, 0
  // otherwise.
  @Override
  public Object delete(final PickupDetailsEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfPickupDetailsEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows changed. A result of 0 means no row had that tracking number, and
  // nothing is inserted in that case.
  @Override
  public Object update(final PickupDetailsEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfPickupDetailsEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the update once per item and sums the changed-row counts; for example,
  // three items of which two exist gives 2. All items share one transaction, so a failure on any
  // of them undoes the earlier ones.
  @Override
  public Object update(final List<? extends PickupDetailsEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfPickupDetailsEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the item or, on a key conflict, overwrites the existing row. It returns Unit because
  // the upsertion adapter reports no id here.
  @Override
  public Object upsert(final PickupDetailsEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPickupDetailsEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts each item in turn inside one transaction, so a failure part way through rolls back the
  // whole batch.
  @Override
  public Object upsert(final List<? extends PickupDetailsEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPickupDetailsEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Read-only lookup. Passing false to CoroutinesRoom.execute keeps it on the query executor
  // without a transaction, and the cancellation signal lets a cancelled coroutine abort the
  // running query.
  @Override
  public Object getPickup(final String trackingNumber, final Continuation<? super PickupDetailsEntity> $completion) {
    final String _sql = "SELECT * FROM pickup_details WHERE trackingNumber=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null tracking number binds SQL NULL, and trackingNumber=NULL never matches, so the result
    // is then null.
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickupDetailsEntity>() {
      @Override
      @Nullable
      public PickupDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSkipReason = CursorUtil.getColumnIndexOrThrow(_cursor, "skipReason");
          final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final PickupDetailsEntity _result;
          // Only the first row is read. No row means a null result, which is why the return is
          // nullable.
          if (_cursor.moveToFirst()) {
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSkipReason;
            if (_cursor.isNull(_cursorIndexOfSkipReason)) {
              _tmpSkipReason = null;
            } else {
              _tmpSkipReason = _cursor.getString(_cursorIndexOfSkipReason);
            }
            final long _tmpCompletedTime;
            _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _result = new PickupDetailsEntity(_tmpTrackingNumber,_tmpStatus,_tmpSkipReason,_tmpCompletedTime,_tmpDevice);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are released in finally, so a failure while reading still returns
          // the pooled statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Passes true so the whole read runs in one transaction. The parcel query and the follow-up
  // pickup_details query then see the same database state, with no write landing between them.
  @Override
  public Object getPickedParcels(final String stopId, final String status, final Continuation<? super List<ParcelWithPickupDetails>> $completion) {
    final String _sql = "SELECT parcel.* FROM parcel INNER JOIN pickup_details ON parcel.trackingNumber = pickup_details.trackingNumber INNER JOIN batch ON parcel.batchId = batch.batchId WHERE batch.stopId=? AND pickup_details.status=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ParcelWithPickupDetails>>() {
      @Override
      @NonNull
      public List<ParcelWithPickupDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // First pass: collect the distinct tracking numbers, each mapped to null as a
            // placeholder for the relation fetch to fill. Duplicate numbers collapse into one key,
            // and null numbers are skipped, so those parcels end with no pickup details.
            final HashMap<String, PickupDetailsEntity> _collectionRelation = new HashMap<String, PickupDetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTrackingNumber);
              }
              if (_tmpKey != null) {
                _collectionRelation.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second pass starts from the top.
            _cursor.moveToPosition(-1);
            // Loads all matching pickup_details rows in one batched query instead of one query per
            // parcel.
            __fetchRelationshippickupdetailsAsPickupDetailsEntity(_collectionRelation);
            // Second pass builds one result per parcel row, in cursor order.
            final List<ParcelWithPickupDetails> _result = new ArrayList<ParcelWithPickupDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ParcelWithPickupDetails _item;
              final ParcelEntity _tmpEmbedded;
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
              // isDG is stored as an integer: any non-zero value reads as true, and 0 reads as
              // false.
              _tmpIsDG = _tmp__tmpIsDG != 0;
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              _tmpEmbedded = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
              final PickupDetailsEntity _tmpRelation;
              // The tracking number is read again as the relation key. A key whose pickup_details
              // row was not loaded still maps to its null placeholder, so that parcel is paired
              // with null.
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfTrackingNumber) ? null : _cursor.getString(_cursorIndexOfTrackingNumber);
              if (_tmpKey_1 != null) {
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = null;
              }
              _item = new ParcelWithPickupDetails(_tmpEmbedded,_tmpRelation);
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

  // Returns a Flow rather than suspending. createFlow re-runs the Callable whenever a write
  // invalidates pickup_details, parcel or batch, emitting a fresh list each time. Arguments are
  // bound once here and reused for every re-run.
  @Override
  public Flow<List<ParcelWithPickupDetails>> getPickedParcelsFlow(final String stopId, final String status) {
    final String _sql = "SELECT parcel.* FROM parcel INNER JOIN pickup_details ON parcel.trackingNumber = pickup_details.trackingNumber INNER JOIN batch ON parcel.batchId = batch.batchId WHERE batch.stopId=? AND pickup_details.status=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    _argIndex++;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, true, new String[] {"pickup_details", "parcel", "batch"}, new Callable<List<ParcelWithPickupDetails>>() {
      @Override
      @NonNull
      public List<ParcelWithPickupDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfIsDG = CursorUtil.getColumnIndexOrThrow(_cursor, "isDG");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final HashMap<String, PickupDetailsEntity> _collectionRelation = new HashMap<String, PickupDetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTrackingNumber);
              }
              if (_tmpKey != null) {
                _collectionRelation.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshippickupdetailsAsPickupDetailsEntity(_collectionRelation);
            final List<ParcelWithPickupDetails> _result = new ArrayList<ParcelWithPickupDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ParcelWithPickupDetails _item;
              final ParcelEntity _tmpEmbedded;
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
              _tmpEmbedded = new ParcelEntity(_tmpTrackingNumber,_tmpBatchId,_tmpOrderNumber,_tmpAction,_tmpIsDG,_tmpPriority);
              final PickupDetailsEntity _tmpRelation;
              final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfTrackingNumber) ? null : _cursor.getString(_cursorIndexOfTrackingNumber);
              if (_tmpKey_1 != null) {
                _tmpRelation = _collectionRelation.get(_tmpKey_1);
              } else {
                _tmpRelation = null;
              }
              _item = new ParcelWithPickupDetails(_tmpEmbedded,_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run. The statement must stay usable for later
            // re-runs, so it is released in finalize instead.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the garbage collector reclaims the Callable itself.
        _statement.release();
      }
    });
  }

  // Empty because every column maps directly to String, long, int or boolean, so no type converter
  // class is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of _map with its pickup_details row, mutating the map in place; callers read
  // the results back through get. An empty map returns at once without running a query.
  private void __fetchRelationshippickupdetailsAsPickupDetailsEntity(@NonNull final HashMap<String, PickupDetailsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters per statement. Above
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, RelationUtil splits the map into chunks, runs this
    // method on each chunk and copies the results back. For example, with its value of 999, 2000
    // keys become three calls.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshippickupdetailsAsPickupDetailsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `trackingNumber`,`status`,`skipReason`,`completedTime`,`device` FROM `pickup_details` WHERE `trackingNumber` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, comma-separated, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Parameter count equals the key count, since the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the key set's iteration order, filling parameters 1 to n.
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
      // Looks up the key column without throwing. If it were absent nothing could be matched, so
      // the map is left with its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "trackingNumber");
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
        // Only rows whose key was requested are kept. If pickup_details holds a tracking number
        // more than once, the last row read overwrites the earlier one.
        if (_map.containsKey(_tmpKey)) {
          final PickupDetailsEntity _item_1;
          final String _tmpTrackingNumber;
          // Fixed indices 0 to 4 follow the column order of the SELECT built above.
          if (_cursor.isNull(0)) {
            _tmpTrackingNumber = null;
          } else {
            _tmpTrackingNumber = _cursor.getString(0);
          }
          final String _tmpStatus;
          if (_cursor.isNull(1)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(1);
          }
          final String _tmpSkipReason;
          if (_cursor.isNull(2)) {
            _tmpSkipReason = null;
          } else {
            _tmpSkipReason = _cursor.getString(2);
          }
          final long _tmpCompletedTime;
          _tmpCompletedTime = _cursor.getLong(3);
          final String _tmpDevice;
          if (_cursor.isNull(4)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = _cursor.getString(4);
          }
          _item_1 = new PickupDetailsEntity(_tmpTrackingNumber,_tmpStatus,_tmpSkipReason,_tmpCompletedTime,_tmpDevice);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Runs in finally, so it also covers the early return when the key column is missing.
      _cursor.close();
      _stmt.release();
    }
  }
}
