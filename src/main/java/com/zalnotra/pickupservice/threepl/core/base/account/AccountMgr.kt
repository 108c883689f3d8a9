/*
 * Contract for holding the logged-in account and the courier details, saving them and pushing
 * session data to the network layer. The companion hands the AccountMgrImpl singleton to callers
 * that are not injected.
 */
package com.zalnotra.pickupservice.threepl.core.base.account

interface AccountMgr {
    fun setAccountInfo(accountInfo: AccountInfo?)
    fun saveAccount()
    fun resetAccount()
    fun loadAccount()
    fun registerAccessToken(accountId: String, token: String)
    fun isLogin(): Boolean
    fun getAccount(): AccountInfo?
    fun saveCourierInfo(courierId: String, courierName: String, avatar: String)
    fun getCourierSimpleInfo(): Triple<String, String, String>

    companion object {
        @Deprecated("Injection instead. This is to maintain legacy code")
        @JvmField
        val instance: AccountMgr = AccountMgrImpl.instance

        fun getInstance(): AccountMgr = instance
    }
}
