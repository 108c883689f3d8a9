/*
 * Loads courier info from the account manager on the injected dispatcher and packs it, or any
 * thrown error, into a Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account

import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.data.model.account.CourierInfo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAccountInfoUseCaseImpl @Inject constructor(
    private val dispatchers: CoroutineDispatcher,
    private val accountMgr: AccountMgr
) : GetAccountInfoUseCase {

    override suspend fun execute(): Result<CourierInfo> {
        return withContext(dispatchers) {
            try {
                val info = accountMgr.getCourierSimpleInfo()
                // The triple's parts map to CourierInfo positionally: first, second, third.
                Result.success(CourierInfo(info.first, info.second, info.third))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

}
