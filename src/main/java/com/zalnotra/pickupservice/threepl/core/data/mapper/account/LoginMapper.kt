/*
 * Builds LoginData from a LoginResponse, replacing missing optional fields with defaults and
 * delegating the nested courier block to CourierInfoMapper.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.account

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.account.LoginData
import com.zalnotra.pickupservice.threepl.core.network.response.LoginResponse
import javax.inject.Inject

class LoginMapper @Inject constructor(
    private val courierInfoMapper: CourierInfoMapper
) : Mapper<LoginResponse, LoginData> {
    /**
     * token is passed through without a default, while the other text fields fall back to empty
     * strings and resetPasswordRequired to false. A null courierInfoResponse still produces a
     * CourierInfo with empty fields.
     */
    override suspend fun map(from: LoginResponse): LoginData {
        return with(from) {
            LoginData(
                token = token,
                username = account.orEmpty(),
                accountId = accountId.orEmpty(),
                fullname = name.orEmpty(),
                resetPasswordRequired = resetPasswordRequired ?: false,
                courierInfo = courierInfoMapper.map(courierInfoResponse)
            )
        }
    }
}
