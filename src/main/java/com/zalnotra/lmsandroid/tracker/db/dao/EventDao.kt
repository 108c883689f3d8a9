package com.zalnotra.lmsandroid.tracker.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity

@Dao
abstract class EventDao : BaseDao<EventEntity>() {
    @Query("SELECT * FROM EVENT Order by id ASC Limit 200")
    abstract fun getEvents(): List<EventEntity>

    @Query("DELETE FROM EVENT WHERE id in (:ids)")
    abstract fun deleteById(ids: Set<Long>): Int

    /**
     * Created to handle the case the ids is too long, failing to pass to DB
     * So we chunked it to list of 500 ids
     */
    @Transaction
    open fun deleteById(ids : List<Long> ) : Int {
        var countDeleted = 0
        ids.chunked(500).forEach {
            countDeleted += deleteById(it.toSet())
        }
        return countDeleted
    }

}
