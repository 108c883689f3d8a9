/*
 * Downloads reason lists from the choice API, stores them through ReasonDao and reads them back by
 * type as Reason models. fetchSkipReasons runs both its network call and its upsert on the
 * injected dispatcher. loadReasons never calls the API: it runs on the caller's context and reads
 * whatever the table holds.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.SkipReasonEntityMapper
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReasonRepositoryImpl @Inject constructor(
    private val dispatchers: CoroutineDispatcher,
    private val apiService: ChoiceApiService,
    private val reasonDao: ReasonDao,
    private val skipReasonEntityMapper: SkipReasonEntityMapper,
) : ReasonRepository {
    override suspend fun fetchSkipReasons() {
        withContext(dispatchers) {
            val response = apiService.getReasons()
            // Each of the three sections is tagged with its own ReasonType, and a missing data
            // object or section becomes an empty list instead of failing.
            val skipEntity = response.data?.skip?.map {
                skipReasonEntityMapper.map(it, ReasonType.SKIP)
            } ?: emptyList()
            val pickupEntity = response.data?.pickup?.map {
                skipReasonEntityMapper.map(it, ReasonType.PICKUP)
            } ?: emptyList()
            val returnEntity = response.data?.returns?.map {
                skipReasonEntityMapper.map(it, ReasonType.RETURN)
            } ?: emptyList()
            // The three lists are joined and written in a single upsert call, which is still made
            // when every section is empty.
            reasonDao.upsert(skipEntity + pickupEntity + returnEntity)
        }
    }

    override suspend fun loadReasons(type: ReasonType): List<Reason> {
        // type.type is the key used for the DAO query, and each row is mapped back to a Reason
        // through toModel.
        return reasonDao.getReasons(type.type).map {
            skipReasonEntityMapper.toModel(it)
        }
    }
}
