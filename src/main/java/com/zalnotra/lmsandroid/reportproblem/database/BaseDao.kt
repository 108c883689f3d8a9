/*
 * Generic Room DAO base whose upserts insert with IGNORE first, then update only the rows that the
 * insert skipped.
 */
package com.zalnotra.lmsandroid.reportproblem.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(items: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(item: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(items: List<T>): Int

    @Delete
    abstract fun delete(item: T): Int

    fun upsert(item: T) {
        // Room returns -1 when IGNORE skipped a conflicting row, which means it already exists, so
        // it is updated instead.
        if (insert(item) == -1L) {
            update(item)
        }
    }

    fun upsert(items: List<T>) {
        // Result indices follow input order, so index i maps back to items[i]; update runs only
        // when at least one insert was skipped.
        val insertResults = insert(items)
        insertResults
            .indices
            .filter { i -> insertResults[i] == -1L }
            .map { i -> items[i] }
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.let { update(it) }
    }
}
