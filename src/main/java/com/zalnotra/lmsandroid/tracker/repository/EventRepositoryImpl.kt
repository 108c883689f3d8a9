/*
 * Passes every repository call to EventDao. Reads and deletes are wrapped in Single.fromCallable,
 * so the DAO runs only when the Single is subscribed, on whatever scheduler the subscriber
 * chooses.
 */
package com.zalnotra.lmsandroid.tracker.repository

import com.zalnotra.lmsandroid.tracker.db.dao.EventDao
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity
import io.reactivex.Single
import javax.inject.Inject

internal class EventRepositoryImpl @Inject constructor(
    private val eventDao: EventDao
) : EventRepository {
    override suspend fun addTrackingEvent(eventEntities: List<EventEntity>){
        eventDao.insert(eventEntities)
    }

    override fun getTrackingEvent(): Single<List<EventEntity>> {
        return Single.fromCallable {
            eventDao.getEvents()
        }
    }

    override fun deleteTrackingEvent(ids: List<Long>): Single<Int> {
        return Single.fromCallable {
            // Any exception from the delete is swallowed and reported as zero rows, so this Single
            // never fails because of the delete.
            return@fromCallable try {
                eventDao.deleteById(ids)
            } catch (e: Exception) {
                0
            }
        }
    }

}
