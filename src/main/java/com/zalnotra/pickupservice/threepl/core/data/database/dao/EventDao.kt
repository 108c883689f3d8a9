/*
 * Reads event rows oldest first, either as a one-shot list per account or as a Flow over chosen
 * ids.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EventDao : BaseDao<EventEntity>() {

  /**
   * Room re-runs the query and emits again whenever the event table changes.
   */
  @Query("SELECT * FROM event WHERE id IN (:ids) ORDER BY time")
  abstract fun getFlow(ids: List<String>): Flow<List<EventEntity>>

  @Query("SELECT * FROM event WHERE accountId=:accountId ORDER BY time")
  abstract suspend fun getQueue(accountId: String): List<EventEntity>
}
