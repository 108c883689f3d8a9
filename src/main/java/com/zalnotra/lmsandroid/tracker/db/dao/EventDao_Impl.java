/*
 * Implements the event DAO on a RoomDatabase. The constructor builds three statement adapters
 * once, and they turn an EventEntity into bound SQL for insert, delete and update. Each write
 * method wraps its adapter call in a transaction, so it commits only if no exception escapes.
 * getEvents reads a cursor and maps it column by column back into EventEntity objects, with the
 * payload map passed through MapTypeConverter in both directions. The upsert and list-based
 * deleteById overrides run the parent class logic inside one transaction, while the set-based
 * deleteById builds its IN clause at call time from the set's size.
 */
package com.zalnotra.lmsandroid.tracker.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotra.lmsandroid.tracker.db.MapTypeConverter;
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class EventDao_Impl extends EventDao {
  /**
   * Database that every query, compiled statement and transaction in this DAO runs against; the
   * three adapters are bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, while any other
        // id is inserted as given; OR IGNORE skips a row that breaks a constraint, such as an
        // existing id, instead of raising an error.
        return "INSERT OR IGNORE INTO `event` (`id`,`session_id`,`event_name`,`screen_name`,`module`,`track_time`,`payload`,`priority`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // Bound as a plain long; the value 0 is what makes nullif above yield NULL and
        // auto-generate the id.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as explicit NULL because bindString does not accept a null
        // value; the same pattern repeats for every text column.
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventName());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        if (value.getModule() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModule());
        }
        stmt.bindLong(6, value.getTime());
        // The payload map is serialized to one string by MapTypeConverter; a null result is stored
        // as SQL NULL in the payload column.
        final String _tmp = MapTypeConverter.INSTANCE.mapToString(value.getPayload());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getPriority());
        stmt.bindLong(9, value.getVersion());
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so any other field of the passed entity has no effect
        // on which row is removed.
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the entity's id; OR IGNORE means a
        // constraint conflict leaves the row untouched and counts as zero rows changed.
        return "UPDATE OR IGNORE `event` SET `id` = ?,`session_id` = ?,`event_name` = ?,`screen_name` = ?,`module` = ?,`track_time` = ?,`payload` = ?,`priority` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventName());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        if (value.getModule() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModule());
        }
        stmt.bindLong(6, value.getTime());
        final String _tmp = MapTypeConverter.INSTANCE.mapToString(value.getPayload());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getPriority());
        stmt.bindLong(9, value.getVersion());
        // The WHERE parameter gets the same id as the SET id, so this adapter never moves a row to
        // a different id.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public long insert(final EventEntity item) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; when OR IGNORE skips the row, Room reports -1 instead.
      final long _result = __insertionAdapterOfEventEntity.insertAndReturnId(item);
      // The transaction is marked successful before returning, so endTransaction in finally
      // commits; if insertion throws, the mark is never set and the write rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends EventEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per item in input order; all items share one transaction, so an exception
      // partway rolls back the earlier inserts from the same list.
      final List<Long> _result = __insertionAdapterOfEventEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final EventEntity item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 1 if a row had that id and 0
      // otherwise.
      _total += __deletionAdapterOfEventEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final EventEntity item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfEventEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends EventEntity> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows changed over all items; for example, three entities of which
      // one id is absent give 2.
      _total += __updateAdapterOfEventEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final EventEntity item) {
    // Whatever writes the parent upsert performs run inside this one transaction, so they commit
    // or roll back together.
    __db.beginTransaction();
    try {
      super.upsert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends EventEntity> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final List<Long> ids) {
    __db.beginTransaction();
    try {
      // The parent's deletion logic for the list runs in one transaction, and its row count is
      // passed through unchanged.
      final int _result = super.deleteById(ids);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventEntity> getEvents() {
    // Returns at most 200 rows, lowest id first; rows past the first 200 by id stay unread until
    // lower ids are deleted.
    final String _sql = "SELECT * FROM EVENT Order by id ASC Limit 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop, and a missing column throws here
      // instead of while reading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_time");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the cursor's row count, which can be 0, so an empty table gives an
      // empty list.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final String _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getString(_cursorIndexOfModule);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final Map<String, String> _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        // A NULL payload column reaches stringToMap as null, and the converter decides what map,
        // if any, comes back.
        _tmpPayload = MapTypeConverter.INSTANCE.stringToMap(_tmp);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The constructor arguments follow the same column order the insert adapter binds.
        _item = new EventEntity(_tmpId,_tmpSessionId,_tmpEventName,_tmpScreenName,_tmpModule,_tmpTime,_tmpPayload,_tmpPriority,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to RoomSQLiteQuery's pool even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteById(final Set<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per set element; for example, the set {4, 7, 9} produces "IN
    // (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM event WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes are 1-based and follow the set's iteration order, matching the placeholders
    // written above.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, and NULL never equals any id, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins; only execution runs
    // inside it.
    __db.beginTransaction();
    try {
      // Returns the number of rows actually deleted, which can be lower than the set size when
      // some ids do not exist.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // An IOException from close is swallowed, so it cannot replace the returned count or an
      // exception already in flight.
      try {
        _stmt.close();
      } catch (java.io.IOException ignored) {
      }
    }
  }

  /**
   * Reports no required converter classes, because MapTypeConverter is called through its INSTANCE
   * object instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
