package com.zalnotra.pickupservice.threepl.core.data.repository

import com.zalnotra.pickupservice.threepl.core.base.account.AccountInfo
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.LoginMapper
import com.zalnotra.pickupservice.threepl.core.network.FleetApiService
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val fleetApiService: FleetApiService,
    private val loginMapper: LoginMapper,
    private val accountMgr: AccountMgr,
    private val i18NMgr: I18NMgr,
    private val encryptionHelper: EncryptionHelper,
) : UserRepository {

    override suspend fun login(username: String, password: String): Boolean {
        val response = fleetApiService.login(username, encryptionHelper.encrypt(password))
        val loginData = loginMapper.map(response)
        accountMgr.setAccountInfo(
            AccountInfo(
                loginData.username,
                loginData.accountId,
                loginData.fullname,
                i18NMgr.currentCountryCode(),
                loginData.token,
                System.currentTimeMillis()
            )
        )
        accountMgr.registerAccessToken(loginData.accountId, loginData.token)
        with(loginData.courierInfo) {
            accountMgr.saveCourierInfo(courierId, courierName, avatar)
        }
        accountMgr.saveAccount()
        return loginData.resetPasswordRequired
    }

    override suspend fun resetPassword(oldPassword: String, newPassword: String) {
        fleetApiService.changePassword(
            encryptionHelper.encrypt(oldPassword),
            encryptionHelper.encrypt(newPassword)
        )
    }
}
