/*
 * Generic Room DAO whose upsert methods try an insert first and update only the rows whose primary
 * key already exists, all inside one transaction.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {

    /**
     * IGNORE makes a primary-key clash return -1 instead of throwing, which both upsert methods
     * rely on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(items: List<T>): List<Long>

    @Update
    abstract fun update(item: T): Int

    @Update
    abstract fun update(items: List<T>): Int

    @Delete
    abstract fun delete(item: T): Int

    @Transaction
    open fun upsert(item: T) {
        val id = insert(item)
        if (id == -1L) {
            update(item)
        }
    }

    @Transaction
    open fun upsert(items: List<T>) {
        // Example: items a, b, c get ids 5, -1, 7, so only b is passed to update.
        val insertResult = insert(items)

        // rows that could not be inserted (-1) already exist and get updated instead
        val updateList = insertResult.indices
            .filter { insertResult[it] == -1L }
            .map { items[it] }

        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
