package com.zalnotra.lmsandroid.tracker.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T: Any>  {
    /**
     * this abstract function added as it needs to be implemented
     * according to the Child Class
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(item: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun update(item: T): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun update(item: List<T>): Int

    @Delete()
    abstract fun delete(item: T): Int

    @Transaction
    open fun upsert(item: T) {
        //Insert row returns -1L if item is already in db. Calling update in that case.
        val insertResult: Long = insert(item)
        if (insertResult == -1L) {
            update(item);
        }
    }

    @Transaction
    open fun upsert(items: List<T>) {
        val insertResult = insert(items)

        val updateList: MutableList<T> = ArrayList()
        insertResult.forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(items[index])
            }
        }

        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
