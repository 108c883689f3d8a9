/*
 * Stores and reads rows of the `oss` table through Room, mapping each OssEntity's eight fields to
 * the columns file_path, oss_object_key, oss_bucket_name, oss_end_point, biz_type, note, time and
 * error. The constructor builds three statement adapters once, for insert, delete and update.
 * Every write method runs its adapter call inside its own transaction on the shared RoomDatabase,
 * so a failure rolls back the whole call. Each read method binds its arguments to a pooled query,
 * walks the cursor and rebuilds entities column by column. Delete and update find rows only by
 * file_path, and upsert wraps the parent class's logic in one transaction.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OssDao_Impl extends OssDao {
  /**
   * Shared database handle: the adapters, transactions and cursors of every method all run against
   * it.
   */
  private final RoomDatabase db;

  /**
   * Holds one compiled INSERT statement that is reused across calls. Because it uses OR IGNORE, a
   * conflicting row is left as it was instead of raising an error.
   */
  private final EntityInsertionAdapter<OssEntity> __insertionAdapterOfOssEntity;

  /**
   * Binds only the file path, so any two entities with the same path delete the same row, whatever
   * their other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<OssEntity> __deletionAdapterOfOssEntity;

  /**
   * Binds nine parameters: the eight SET values, then the file path again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<OssEntity> __updateAdapterOfOssEntity;

  public OssDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfOssEntity = new EntityInsertionAdapter<OssEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final OssEntity value) {
        // Each nullable string is bound as SQL NULL when absent. Parameter positions 1 to 8 must
        // stay in the same order as the column list in createQuery, or values land in the wrong
        // columns.
        if (value.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFilePath());
        }
        if (value.getOssObjectKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOssObjectKey());
        }
        if (value.getOssBucketName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOssBucketName());
        }
        if (value.getOssEndpoint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOssEndpoint());
        }
        if (value.getBizType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBizType());
        }
        if (value.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNote());
        }
        // The time value is a primitive long, so it is bound directly with no null branch.
        statement.bindLong(7, value.getTime());
        if (value.getError() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getError());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that hits a constraint is skipped silently, and Room then reports
        // -1 as its row id.
        return "INSERT OR IGNORE INTO `oss` (`file_path`,`oss_object_key`,`oss_bucket_name`,`oss_end_point`,`biz_type`,`note`,`time`,`error`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfOssEntity = new EntityDeletionOrUpdateAdapter<OssEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final OssEntity value) {
        // A null path binds NULL, and `file_path = NULL` is never true in SQL, so deleting such an
        // entity removes nothing and returns 0.
        if (value.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFilePath());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `oss` WHERE `file_path` = ?";
      }
    };
    this.__updateAdapterOfOssEntity = new EntityDeletionOrUpdateAdapter<OssEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final OssEntity value) {
        if (value.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFilePath());
        }
        if (value.getOssObjectKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOssObjectKey());
        }
        if (value.getOssBucketName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOssBucketName());
        }
        if (value.getOssEndpoint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOssEndpoint());
        }
        if (value.getBizType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBizType());
        }
        if (value.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNote());
        }
        statement.bindLong(7, value.getTime());
        if (value.getError() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getError());
        }
        // This is the WHERE key. It is the same value as the SET file_path, so an update can never
        // move a row to a new path; it only overwrites the other columns of the row that already
        // has that path.
        if (value.getFilePath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFilePath());
        }
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation throws. The caller then skips
        // setTransactionSuccessful and the change rolls back.
        return "UPDATE OR ABORT `oss` SET `file_path` = ?,`oss_object_key` = ?,`oss_bucket_name` = ?,`oss_end_point` = ?,`biz_type` = ?,`note` = ?,`time` = ?,`error` = ? WHERE `file_path` = ?";
      }
    };
  }

  @Override
  public long insert(final OssEntity entity) {
    // Fails fast if called while a suspending (coroutine) transaction is active, because this
    // blocking call must not run inside one.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the row was ignored. Example: inserting a second entity
      // that conflicts with an existing row yields -1.
      final long _result = this.__insertionAdapterOfOssEntity.insertAndReturnId(entity);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike. Without a prior setTransactionSuccessful the work
      // is rolled back.
      this.db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends OssEntity> entities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Ids come back in the same order as the input list. The whole batch shares one transaction,
      // so an exception partway through undoes the earlier inserts of this call.
      final List<Long> _result = this.__insertionAdapterOfOssEntity.insertAndReturnIdsList(entities);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final OssEntity entity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed: 1 if a row with that path existed, otherwise 0.
      _total +=this.__deletionAdapterOfOssEntity.handle(entity);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final OssEntity entity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      int _total = 0;
      // The count is 0 when no row has the entity's file path. No row is created in that case.
      _total +=this.__updateAdapterOfOssEntity.handle(entity);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends OssEntity> ossList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and sums the affected rows. Example: three
      // entities where only two paths exist in the table gives 2.
      _total +=this.__updateAdapterOfOssEntity.handleMultiple(ossList);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void upsert(final OssEntity entity) {
    // Opens a transaction around the parent method so that any writes it makes through this
    // database commit or roll back together. Unlike the other writes, there is no
    // suspending-transaction check here.
    this.db.beginTransaction();
    try {
      super.upsert(entity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends OssEntity> entities) {
    // Same wrapping as the single-entity upsert: the list is handled under one transaction, so a
    // failure on any element rolls back all of it.
    this.db.beginTransaction();
    try {
      super.upsert(entities);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<OssEntity> getQueue() {
    // Selects rows whose object key is the empty string. Rows with a NULL key do not match `=''`
    // and are left out of the queue.
    final String _sql = "SELECT * FROM oss WHERE oss_object_key=''";
    // The statement is taken from a shared pool with zero bind arguments. It must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor without copying it, and the null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOssObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_object_key");
      final int _cursorIndexOfOssBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_bucket_name");
      final int _cursorIndexOfOssEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_end_point");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      // The list is sized to the row count up front, so it does not grow while rows are added.
      final List<OssEntity> _result = new ArrayList<OssEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOssObjectKey;
        if (_cursor.isNull(_cursorIndexOfOssObjectKey)) {
          _tmpOssObjectKey = null;
        } else {
          _tmpOssObjectKey = _cursor.getString(_cursorIndexOfOssObjectKey);
        }
        final String _tmpOssBucketName;
        if (_cursor.isNull(_cursorIndexOfOssBucketName)) {
          _tmpOssBucketName = null;
        } else {
          _tmpOssBucketName = _cursor.getString(_cursorIndexOfOssBucketName);
        }
        final String _tmpOssEndpoint;
        if (_cursor.isNull(_cursorIndexOfOssEndpoint)) {
          _tmpOssEndpoint = null;
        } else {
          _tmpOssEndpoint = _cursor.getString(_cursorIndexOfOssEndpoint);
        }
        final String _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final long _tmpTime;
        // Time is read without a null check because the entity field is a non-null long.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpError;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmpError = null;
        } else {
          _tmpError = _cursor.getString(_cursorIndexOfError);
        }
        // Constructor arguments follow the column order used in every read method; changing the
        // entity's constructor means changing all three call sites.
        _result.add(new OssEntity(_tmpFilePath,_tmpOssObjectKey,_tmpOssBucketName,_tmpOssEndpoint,_tmpBizType,_tmpNote,_tmpTime,_tmpError));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OssEntity> getAll() {
    // There is no WHERE or ORDER BY, so every row is returned, in whatever order SQLite produces.
    final String _sql = "SELECT * FROM oss";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // Runs the unfiltered select on the calling thread without copying the cursor. The results are
    // read in full before the finally block closes it.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOssObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_object_key");
      final int _cursorIndexOfOssBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_bucket_name");
      final int _cursorIndexOfOssEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_end_point");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final List<OssEntity> _result = new ArrayList<OssEntity>(_cursor.getCount());
      // Each row becomes one entity with the same null handling as getQueue. An empty table gives
      // an empty list, never null.
      while(_cursor.moveToNext()) {
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOssObjectKey;
        if (_cursor.isNull(_cursorIndexOfOssObjectKey)) {
          _tmpOssObjectKey = null;
        } else {
          _tmpOssObjectKey = _cursor.getString(_cursorIndexOfOssObjectKey);
        }
        final String _tmpOssBucketName;
        if (_cursor.isNull(_cursorIndexOfOssBucketName)) {
          _tmpOssBucketName = null;
        } else {
          _tmpOssBucketName = _cursor.getString(_cursorIndexOfOssBucketName);
        }
        final String _tmpOssEndpoint;
        if (_cursor.isNull(_cursorIndexOfOssEndpoint)) {
          _tmpOssEndpoint = null;
        } else {
          _tmpOssEndpoint = _cursor.getString(_cursorIndexOfOssEndpoint);
        }
        final String _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpError;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmpError = null;
        } else {
          _tmpError = _cursor.getString(_cursorIndexOfError);
        }
        _result.add(new OssEntity(_tmpFilePath,_tmpOssObjectKey,_tmpOssBucketName,_tmpOssEndpoint,_tmpBizType,_tmpNote,_tmpTime,_tmpError));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OssEntity get(final String file, final String type) {
    // Matches on both path and business type. A null argument binds NULL, which matches no row, so
    // the method then returns null.
    final String _sql = "SELECT * FROM oss WHERE file_path=? AND biz_type=?";
    // Two bind slots are reserved, and they are filled in the same order as the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (file == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, file);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOssObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_object_key");
      final int _cursorIndexOfOssBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_bucket_name");
      final int _cursorIndexOfOssEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_end_point");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final OssEntity _result;
      // Only the first matching row is read. If several rows share the path and type, the rest are
      // ignored; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOssObjectKey;
        if (_cursor.isNull(_cursorIndexOfOssObjectKey)) {
          _tmpOssObjectKey = null;
        } else {
          _tmpOssObjectKey = _cursor.getString(_cursorIndexOfOssObjectKey);
        }
        final String _tmpOssBucketName;
        if (_cursor.isNull(_cursorIndexOfOssBucketName)) {
          _tmpOssBucketName = null;
        } else {
          _tmpOssBucketName = _cursor.getString(_cursorIndexOfOssBucketName);
        }
        final String _tmpOssEndpoint;
        if (_cursor.isNull(_cursorIndexOfOssEndpoint)) {
          _tmpOssEndpoint = null;
        } else {
          _tmpOssEndpoint = _cursor.getString(_cursorIndexOfOssEndpoint);
        }
        final String _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpError;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmpError = null;
        } else {
          _tmpError = _cursor.getString(_cursorIndexOfError);
        }
        // Builds the single result from the first row, using the same field order as the list
        // queries.
        _result = new OssEntity(_tmpFilePath,_tmpOssObjectKey,_tmpOssBucketName,_tmpOssEndpoint,_tmpBizType,_tmpNote,_tmpTime,_tmpError);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
