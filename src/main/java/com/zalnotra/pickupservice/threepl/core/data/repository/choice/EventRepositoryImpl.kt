/*
 * Stores and reads events through EventDao, converting between entities and Event models with
 * EventMapper. Writes are stamped with the current account id. Queue reads are scoped to that
 * account id. Every member except getFlow resolves the account on each call, so it throws when no
 * account with a non-blank id is signed in. getQueue and dump both read the account's queue
 * ordered by time, but only getQueue maps entries and keeps Waiting ones.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.utils.formatTime
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao
import com.zalnotra.pickupservice.threepl.core.data.mapper.choice.EventMapper
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EventRepositoryImpl @Inject constructor(
    private val accountMgr: AccountMgr,
    private val eventDao: EventDao,
    private val eventMapper: EventMapper,
) : EventRepository {

    companion object {
        private const val TAG = "EventRepository"
        private const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * Evaluated on every access, so a missing account, a missing id and a blank id all raise the
     * same exception.
     */
    private val accountId: String
        get() = accountMgr.getAccount()?.accountId?.takeIf { it.isNotBlank() }
            ?: throw Exception("Session Expired")

    override fun getFlow(ids: List<String>) =
        eventDao.getFlow(ids).map { entities -> entities.map { eventMapper.map(it) } }

    override suspend fun enqueue(event: Event) {
        eventDao.insert(eventMapper.map(event).copy(accountId = accountId))
    }

    /**
     * Sorting by entity time before mapping means that the later filter keeps that order. For
     * example, times 3, 1, 2 come back as 1, 2, 3, minus any non-Waiting events.
     */
    override suspend fun getQueue() = eventDao.getQueue(accountId)
        .sortedBy { it.time }
        .map { eventMapper.map(it) }
        .filter { it.status == EventStatus.Waiting }

    override suspend fun update(event: Event) {
        eventDao.upsert(eventMapper.map(event).copy(accountId = accountId))
    }

    /**
     * Logs raw entities of every status, each prefixed by its formatted time.
     */
    override suspend fun dump() {
        LexLog.i(TAG, "[Begin Dump]---------")
        eventDao.getQueue(accountId)
            .sortedBy { it.time }
            .forEach { event ->
                val prefix = formatTime(event.time, TIME_PATTERN)
                LexLog.i(TAG, "$prefix | $event")
            }
        LexLog.i(TAG, "[End Dump]-----------")
    }
}
