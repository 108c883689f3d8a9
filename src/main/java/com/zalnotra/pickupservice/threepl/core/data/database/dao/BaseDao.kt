/*
 * Generic Room base that each entity DAO here extends, giving insert, upsert, update and delete
 * for single rows and lists, so subclasses only declare their queries.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import androidx.room.Upsert

@Dao
abstract class BaseDao<T> {

  /**
   * Rows whose key already exists are skipped rather than replaced, and each skipped row reports
   * -1 in the returned ids.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  abstract suspend fun insert(items: List<T>): List<Long>

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  abstract suspend fun insert(item: T): Long

  @Upsert
  abstract suspend fun upsert(items: List<T>)

  @Upsert
  abstract suspend fun upsert(item: T)

  @Update
  abstract suspend fun update(items: List<T>): Int

  @Update
  abstract suspend fun update(item: T): Int

  @Delete
  abstract suspend fun delete(item: T): Int
}
